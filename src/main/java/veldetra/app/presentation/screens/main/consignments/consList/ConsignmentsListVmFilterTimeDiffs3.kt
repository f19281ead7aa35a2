/*
 * A reducer that writes the sheet's available time windows and time differences, together with
 * their selections, into the state in one copy. The options and the chosen values therefore change
 * together and are never seen out of step.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel

internal class ConsignmentsListVmFilterTimeDiffs3(
    private val newAvailableTimeWindows: List<TimeWindowModel>,
    private val newAvailableTimeDiffs: List<TimeDifferenceModel>,
    private val newSelectedTimeWindow: TimeWindowModel?,
    private val newSelectedTimeDiff: Set<TimeDifferenceModel>
) : (ConsignmentsListContract.State) -> ConsignmentsListContract.State {
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        // All four fields are overwritten even if they equal the old values. A null window or an
        // empty set clears that selection.
        return state.copy(
            currentSheetTimeWindows = newAvailableTimeWindows,
            currentSheetTimeDifferences = newAvailableTimeDiffs,
            selectedTimeWindowModel = newSelectedTimeWindow,
            selectedTimeDiffs = newSelectedTimeDiff
        )
    }
}
