package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal object ShowBarcodeScannerEffect : () -> GroupDeliveryContract.Effect {

    /**
     * Always returns OnOpenBarcodeScanner, which takes no arguments.
     */
    override fun invoke(): GroupDeliveryContract.Effect {
        return GroupDeliveryContract.Effect.OnOpenBarcodeScanner
    }

}
