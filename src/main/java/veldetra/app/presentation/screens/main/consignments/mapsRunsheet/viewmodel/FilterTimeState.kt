/*
 * A state reducer that narrows the sheet's time windows and time differences to the ids given at
 * construction, keeping every other state field.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

class FilterTimeState(
    private val vm: MapsRusnheetVM,
    private val availableTimeWindows: List<Int>,
    private val availableTimeDiffs: List<Int>
) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State  {
    override fun invoke(prevState: MapsRunshhetContract.State): MapsRunshhetContract.State {
        // The lists come from vm.viewState at call time, not from prevState; an empty id list
        // gives an empty result.
        val filteredTimeWindows = vm.viewState.value.currentSheetTimeWindows.filter {
            it.id in availableTimeWindows
        }
        val filteredTimeDiffs = vm.viewState.value.currentSheetTimeDifferences.filter {
            it.id in availableTimeDiffs
        }

        // filter keeps the original order: ids [3, 1] over windows 1, 2, 3 keep windows 1 and 3.
        return prevState.copy(
            currentSheetTimeWindows = filteredTimeWindows,
            currentSheetTimeDifferences = filteredTimeDiffs
        )
    }
}
