/*
 * Snackbar action that sets the view model's barcode-processing flag to true.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

class EnableBarcodeProcessing(
    private val vm: ManifestVm
) : () -> Unit {
    override fun invoke() {
        vm.isBarcodeProcessing = true
    }

}
