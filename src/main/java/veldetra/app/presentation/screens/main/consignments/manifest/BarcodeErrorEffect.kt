/*
 * Builds the error snackbar for a failed barcode check, with the text mapped from the exception
 * and a retry-labelled action.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.Effect

class BarcodeErrorEffect(
    private val vm: ManifestVm,
    private val exception: VeldetraException
) : () -> Effect {
    override fun invoke(): Effect {
        val message = vm.errorMessageMapper.mapErrorToMessage(exception)
        val type = SnackBarType.Error
        val actionMessage = vm.fetchStringResource.idToMessage(R.string.retry)
        // The action only sets vm.isBarcodeProcessing back to true; it does not resend the
        // barcode.
        return Effect.ShowSnackBarMessage(
            message = message,
            type = type,
            actionLabel = actionMessage,
            action = EnableBarcodeProcessing(vm)
        )
    }
}
