/*
 * Turns a tap on the map icon into OnNavigateToMap on the view model, typed as () -> Unit so it
 * can be used directly as onClick.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

class NavigateToMapAction(
    val consignmentsListVm: ConsignmentsListVm
) : () -> Unit {
    override fun invoke() {
        consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnNavigateToMap)
    }
}
