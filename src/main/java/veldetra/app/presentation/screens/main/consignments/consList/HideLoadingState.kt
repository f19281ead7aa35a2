/*
 * Turns the loading flag off and copies every other state field unchanged.
 */
package veldetra.app.presentation.screens.main.consignments.consList

object HideLoadingState: Function1<ConsignmentsListContract.State, ConsignmentsListContract.State> {
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        return state.copy(
            isLoading = false
        )
    }
}
