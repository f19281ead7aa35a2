/*
 * Used on the error path; it only sets isLoading to false, the same result HideLoadingState
 * produces.
 */
package veldetra.app.presentation.screens.main.consignments.consList

object HideLoadingOnErrorState:Function1<ConsignmentsListContract.State,ConsignmentsListContract.State>{
    override fun invoke(
        state: ConsignmentsListContract.State
    ): ConsignmentsListContract.State {
        return state.copy(
            isLoading = false
        )
    }
}
