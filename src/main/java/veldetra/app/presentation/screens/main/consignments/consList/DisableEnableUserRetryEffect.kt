/*
 * Builds an error snackbar that shows the given message, with a retry label that the view model
 * resolves from string resources.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

class DisableEnableUserRetryEffect(
    private val snackBarMessage:String,
    private val vm:ConsignmentsListVm,
    private val enable:Boolean

):Function0<ConsignmentsListContract.Effect>{
    override fun invoke(): ConsignmentsListContract.Effect {
        // Tapping the action runs DisableEnableUserRetryAction, which calls vm.disableEnableUser
        // again with the captured enable flag, so the retry always reissues the original request.
        return ConsignmentsListContract.Effect.ShowSnackBar(
            message = snackBarMessage,
            snackBarType = SnackBarType.Error,
            actionLabel = vm.fetchStringResource.idToMessage(R.string.retry),
            onActionClick = DisableEnableUserRetryAction(
                vm = vm, enable = enable
            )
        )

    }
}
