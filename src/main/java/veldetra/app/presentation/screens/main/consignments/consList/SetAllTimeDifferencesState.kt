/*
 * Copies the view model's allTimeDifferences list into currentSheetTimeDifferences, reading it at
 * invoke time; FilterConsState checks that field for selector visibility.
 */
package veldetra.app.presentation.screens.main.consignments.consList

class SetAllTimeDifferencesState(
    private val vm:ConsignmentsListVm
):Function1<ConsignmentsListContract.State,ConsignmentsListContract.State>{
    override fun invoke(
        state: ConsignmentsListContract.State
    ): ConsignmentsListContract.State {
        return  state.copy(
            currentSheetTimeDifferences = vm.allTimeDifferences.list
        )
    }
}
