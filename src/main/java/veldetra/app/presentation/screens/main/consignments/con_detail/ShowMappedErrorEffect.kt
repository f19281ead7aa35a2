package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

/**
 * Error snackbar for a VeldetraException. The text comes from vm.errorMessageMapper and the button
 * label from the retry string resource. Tapping the button replays the same status submission
 * through RetryMappedErrorAction.
 */
class ShowMappedErrorEffect(
    private val vm: ConsignmentDetailVm,
    private val e: VeldetraException,
    private val statusEnum: ConsignmentDetailVm.StatusesToSubmit,
    private val signatureBase64: String,
    private val attachmentsBase64: String,
    private val receiverName: String
) : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect {
        return ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
            message = vm.errorMessageMapper.mapErrorToMessage(e),
            type = SnackBarType.Error,
            actionText = vm.fetchStringResource.idToMessage(R.string.retry),
            action = RetryMappedErrorAction(
                vm,
                statusEnum,
                signatureBase64,
                attachmentsBase64,
                receiverName
            )
        )
    }
}
