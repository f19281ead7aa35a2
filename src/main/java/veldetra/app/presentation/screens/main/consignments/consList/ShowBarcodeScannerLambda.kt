/*
 * Returns, each time it is invoked, the effect that asks the list screen to show the barcode
 * scanner.
 */
package veldetra.app.presentation.screens.main.consignments.consList

object ShowBarcodeScannerLambda : () -> ConsignmentsListContract.Effect {
    override fun invoke(): ConsignmentsListContract.Effect {
        return ConsignmentsListContract.Effect.ShowBarcodeScanner
    }
}
