package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal object ShowBarcodeScannerEffect : () -> GroupDeliveryContract.Effect {

    /**
     * Always returns ShowBarcodeScanner, which takes no arguments.
     */
    override fun invoke(): GroupDeliveryContract.Effect {
        return GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowBarcodeScanner
    }

}
