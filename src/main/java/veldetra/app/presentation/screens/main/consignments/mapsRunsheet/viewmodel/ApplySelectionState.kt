/*
 * Builds the next runsheet state from the current sheet's time windows and differences and the
 * selected ids, applied to the previous state.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class ApplySelectionState(
    private val vm: MapsRusnheetVM,
    private val currentSheetTimeDifferences: List<TimeDifferenceModel>,
    private val currentSheetTimeWindows: List<TimeWindowModel>,
    private val selectedTimeWindowId: Int?,
    private val selectedTimeDiffs: Set<Int>
) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    /**
     * Selected difference ids absent from the sheet are dropped: ids {1, 4} with sheet differences
     * 1 and 2 keep only 1. The selector shows only when consignments, windows and differences are
     * all non-empty.
     */
    override fun invoke(state: MapsRunshhetContract.State): MapsRunshhetContract.State = state.copy(
        currentSheetTimeWindows = currentSheetTimeWindows,
        currentSheetTimeDifferences = currentSheetTimeDifferences,
        selectedTimeWindowModel = vm.allTimeWindows.list.firstOrNull {
            // Searched in the view model's full window list, not the sheet's; a null id gives
            // null.
            selectedTimeWindowId != null && it.id == selectedTimeWindowId
        },
        selectedTimeDiffs = currentSheetTimeDifferences.filter { selectedTimeDiffs.contains(it.id) }
            .toSet(),
        selectWindowTimeVisible = vm.currentSheetConsList.isNotEmpty()
                && currentSheetTimeWindows.isNotEmpty()
                && currentSheetTimeDifferences.isNotEmpty()
    )
}
