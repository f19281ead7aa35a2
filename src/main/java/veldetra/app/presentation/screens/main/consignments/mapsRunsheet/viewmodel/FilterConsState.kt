/*
 * Reducer that ends consLoading and stores the given consignments sorted ascending by
 * sortingNumber.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal class FilterConsState(
    val filteredList: List<ConModel>,
    val vm: MapsRusnheetVM
) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(p1: MapsRunshhetContract.State): MapsRunshhetContract.State {
        // selectWindowTimeVisible is true only when vm.currentSheetConsList and the time windows
        // and time differences in vm.viewState (not p1) are all non-empty.
        return p1.copy(
            consLoading = false,
            filteredConsList = filteredList.sortedBy { it.sortingNumber },
            selectWindowTimeVisible = !vm.currentSheetConsList.isEmpty() && !vm.viewState.value.currentSheetTimeWindows.isEmpty() && !vm.viewState.value.currentSheetTimeDifferences.isEmpty()

        )
    }

}
