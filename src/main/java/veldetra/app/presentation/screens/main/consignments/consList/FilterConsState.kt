/*
 * Installs a filtered consignment list sorted by ascending sortingNumber and recomputes whether
 * the time window selector is shown.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

class FilterConsState(
    private val filteredList:List<ConModel>,
    private val vm:ConsignmentsListVm,
):Function1<ConsignmentsListContract.State,ConsignmentsListContract.State>{
    override fun invoke(
        state: ConsignmentsListContract.State
    ): ConsignmentsListContract.State {
        // The selector is visible only when currentSheetConsList, and both currentSheetTimeWindows
        // and currentSheetTimeDifferences in vm.viewState, are all non-empty.
        return state.copy(
            false,
            consList = filteredList.sortedWith(
                ConsSortingComparator()
            ),
            selectWindowTimeVisible =
                vm.currentSheetConsList.isNotEmpty() &&
                        vm.viewState.value.currentSheetTimeWindows.isNotEmpty() &&
                        vm.viewState.value.currentSheetTimeDifferences.isNotEmpty(),
        )
    }
}
