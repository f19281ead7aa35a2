/*
 * Wraps the given scanner-opening callback as a function object that forwards each invoke to it.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

private class OpenBarcodeScannerAction(private val onOpenBarcodeScanner: () -> Unit) : () -> Unit {
    override fun invoke() {
        onOpenBarcodeScanner()
    }
}
