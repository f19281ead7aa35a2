/*
 * Reducer for a rejected scan: adds the consignment number to the failed list once and switches
 * the table to the failed tab. Unlike approval, the expected list and the input text stay as they
 * are.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.model.home.manifest.CheckCnModel
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State.ConsTableState

class FailConsignmentState(
    private val currentConsTableState: ConsTableState,
    private val model: CheckCnModel
) :
    (State) -> State {
    override fun invoke(currentState: State): State {
        // Built from the table snapshot taken at construction; its copy replaces currentState's
        // table.
        val failedCons = currentConsTableState.failedCons.toMutableList()

        val tab = ManifestVm.SelectedTab.FAILED_CONS
        if (!failedCons.contains(model.consignmentNo)) {
            failedCons.add(model.consignmentNo)
        }

        return currentState.copy(
            consTableState = currentConsTableState.copy(
                failedCons = failedCons,
                selectedTab = tab
            )
        )
    }
}
