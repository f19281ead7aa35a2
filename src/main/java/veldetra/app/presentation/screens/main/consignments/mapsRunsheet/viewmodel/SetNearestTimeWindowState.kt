/*
 * Reducer that picks a selected time window from the given list by calling getNearestTimeWindow
 * and stores the result in selectedTimeWindowModel.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.getNearestTimeWindow
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class SetNearestTimeWindowState(val newAvailableTimeWindows: List<TimeWindowModel>) :
    (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(p1: MapsRunshhetContract.State): MapsRunshhetContract.State {
        // currentSheetTimeWindows is left untouched, so the selection may come from a list other
        // than the one in State.
        return p1.copy(
            selectedTimeWindowModel = getNearestTimeWindow(newAvailableTimeWindows)
        )    }

}
