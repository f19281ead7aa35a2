/*
 * Builds the error snack bar for a failed consignee search. It carries a retry label read from
 * string resources and a retry action that re-sends the original search event through the view
 * model.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract

internal class ConsigneeErrorEffect(
    private val snackBarMessage: String,
    private val vm: CreateConVm,
    private val event: CreateConBaseEvent,
) : () -> CreateConBaseEffect {
    override fun invoke(): CreateConBaseEffect {
        // The label is fetched each time this is invoked, not when the object is built.
        return CreateConMainScreenContract.Effect.ShowSnackBar(
            message = snackBarMessage,
            snackBarType = SnackBarType.Error,
            actionLabel = vm.fetchStringResource.idToMessage(R.string.retry),
            actionEvent = ConsigneeErrorRetryAction(vm, event)
        )
    }
}
