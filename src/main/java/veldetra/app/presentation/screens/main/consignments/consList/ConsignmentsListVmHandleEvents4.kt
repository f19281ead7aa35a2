/*
 * A reducer that sets the selected consignment type, replaces the sheet time windows with the
 * supplied list and clears the search text, all in a single copy.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel

internal class ConsignmentsListVmHandleEvents4(
    private val currentSheetTimeWindows: List<TimeWindowModel>,
    private val selectedConsignmentType: ConsignmentType
) : (ConsignmentsListContract.State) -> ConsignmentsListContract.State {
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        // The selected window and time differences are left alone, so any earlier selection stays
        // until another reducer resets it.
        return state.copy(
            searchbarText = "",
            currentSheetTimeWindows = currentSheetTimeWindows,
            selectedConsignmentType = selectedConsignmentType
        )
    }
}
