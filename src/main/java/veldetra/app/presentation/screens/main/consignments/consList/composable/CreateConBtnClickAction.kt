/*
 * Turns a tap on the create button into the OnCreateConBtnClick event on the shared view model; as
 * a () -> Unit it can be passed straight as an onClick.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

class CreateConBtnClickAction(
    val consignmentsListVm: ConsignmentsListVm
) : () -> Unit {
    override fun invoke() {
        consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnCreateConBtnClick)
    }
}
