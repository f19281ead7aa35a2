/*
 * A reducer that picks a time window from the supplied list with getNearestTimeWindow and stores
 * it as the selected window.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.getNearestTimeWindow

internal class ConsignmentsListVmFilterTimeDiffs2(private val newAvailableTimeWindows: List<TimeWindowModel>) :
    (ConsignmentsListContract.State) -> ConsignmentsListContract.State {
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        // The previous selection is not consulted. The result depends only on what
        // getNearestTimeWindow returns for this list.
        return state.copy(selectedTimeWindowModel = newAvailableTimeWindows.getNearestTimeWindow())
    }
}
