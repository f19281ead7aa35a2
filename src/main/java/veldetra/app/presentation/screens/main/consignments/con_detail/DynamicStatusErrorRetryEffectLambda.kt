/*
 * Turns a failed dynamic status update into an error snackbar that offers a retry. The view
 * model's error mapper turns the exception into the text, and the label comes from the retry
 * string resource. Tapping the action runs RetryDynamicStatusLambda, which sends the same captured
 * status to updateDynamicStatuses again.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class DynamicStatusErrorRetryEffectLambda(
    private val vm: ConsignmentDetailVm,
    private val exception: VeldetraException,
    private val status: String
) : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect {
        return ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
            message = vm.errorMessageMapper.mapErrorToMessage(exception),
            type = SnackBarType.Error,
            actionText = vm.fetchStringResource.idToMessage(R.string.retry),
            action = RetryDynamicStatusLambda(vm, status)
        )
    }
}
