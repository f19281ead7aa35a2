package veldetra.app.presentation.util.barcode

/**
 * A consignment barcode is a number: one or more digits and nothing else.
 */
fun isBarcodeFormatCorrect(barcode: String): Boolean =
    barcode.isNotEmpty() && barcode.all { it in '0'..'9' }
