/*
 * Builds the snack bar effect for a failed consignment fetch, showing the mapped error and a retry
 * action that fetches the same cn again.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class ShowFetchErrorEffect(
    private val vm: ConsignmentDetailVm,
    private val exception: VeldetraException,
    private val cn: String
): ()-> ConsignmentDetailContract.Effect{

    override fun invoke(): ConsignmentDetailContract.Effect {
        val errorMessage = vm.errorMessageMapper.mapErrorToMessage(exception)
        // The retry label is resolved from R.string.retry through fetchStringResource, and
        // RetryFetchCn keeps cn so the retry repeats the same request.
        return ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
            message = errorMessage,
            type = SnackBarType.Error,
            actionText = vm.fetchStringResource.idToMessage(R.string.retry),
            action = RetryFetchCn(vm,cn)
        )
    }
}
