/*
 * Reducer for an approved scan: drops the scan's packages from the expected list, adds its
 * consignment number to the approved list once, shows the submitted tab and clears the barcode
 * input text.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.model.home.manifest.CheckCnModel
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State.ConsTableState

class ApproveConsignmentState(
    private val currentConsTableState: ConsTableState,
    private val model: CheckCnModel
) :
    (State) -> State {
    override fun invoke(currentState: State): State {
        // Works on copies of the table snapshot taken at construction, not on currentState's
        // table, which the returned copy replaces.
        val allExpectedCons = currentConsTableState.expectedCons.toMutableList()
        val approvedCons = currentConsTableState.approvedCons.toMutableList()

        val tab = ManifestVm.SelectedTab.SUBMITTED_CONS
        // Removes every matching entry, e.g. expected [A, B, A] minus packages [A] leaves [B].
        allExpectedCons.removeAll(model.packageList)
        if (!approvedCons.contains(model.consignmentNo)) {
            approvedCons.add(model.consignmentNo)
        }
        return currentState.copy(
            inputConsignmentNumber = "", //input barcode text field cleared
            consTableState = currentConsTableState.copy(
                expectedCons = allExpectedCons,
                approvedCons = approvedCons,
                selectedTab = tab
            )
        )
    }
}
