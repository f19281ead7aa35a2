/*
 * Reducer that replaces all four values at once: the available time windows, the available time
 * differences, the selected window and the selected differences. Passing null for
 * newSelectedTimeWindow clears the selected window, and an empty set clears the selected
 * differences. Nothing checks that the selections belong to the new lists.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class FilterTimeDiffsState(
        val newAvailableTimeWindows: List<TimeWindowModel>,
        val newAvailableTimeDiffs: List<TimeDifferenceModel>,
        val newSelectedTimeWindow: TimeWindowModel?,
        val newSelectedTimeDiff: Set<TimeDifferenceModel>,
        ) :
    (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(p1: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return p1.copy(
            currentSheetTimeWindows = newAvailableTimeWindows,
            currentSheetTimeDifferences = newAvailableTimeDiffs,
            selectedTimeWindowModel = newSelectedTimeWindow,
            selectedTimeDiffs = newSelectedTimeDiff
        )    }

}
