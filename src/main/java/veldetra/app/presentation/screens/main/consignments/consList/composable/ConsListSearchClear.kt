/*
 * Clears the consignment search by sending a query-change event with an empty query. The view
 * model therefore handles a clear like any other query edit.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

class ConsListSearchClear(
    private val consignmentsListVm: ConsignmentsListVm,
): (() -> Unit) {
    override fun invoke() {
        consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnSearchConQueryChange(""))
    }
}
