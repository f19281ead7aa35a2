/*
 * Builds an error snackbar effect from a ready-made message string, using the localized retry
 * label as its button text. The button runs a RetryMessageErrorAction that replays the same
 * vm.updateStaticStatuses call. It differs from ShowMappedErrorEffect only in taking the text
 * directly instead of mapping an exception through vm.errorMessageMapper.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

class ShowMessageErrorEffect(
    private val snackBarMessage: String,
    private val vm: ConsignmentDetailVm,
    private val statusEnum: ConsignmentDetailVm.StatusesToSubmit,
    private val signatureBase64: String,
    private val attachmentsBase64: String,
    private val receiverName: String,
) : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect {
        // The retry label is looked up on every invoke, and each effect gets its own new action
        // instance.
        return ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
            message = snackBarMessage,
            type = SnackBarType.Error,
            actionText = vm.fetchStringResource.idToMessage(R.string.retry),
            action = RetryMessageErrorAction(
                vm,
                statusEnum,
                signatureBase64,
                attachmentsBase64,
                receiverName
            )
        )
    }
}
