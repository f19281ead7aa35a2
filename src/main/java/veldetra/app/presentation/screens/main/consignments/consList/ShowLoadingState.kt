/*
 * Sets isLoading to true; handleFetchConResource applies it when a fetch emits Resource.Loading.
 */
package veldetra.app.presentation.screens.main.consignments.consList

object ShowLoadingState:Function1<ConsignmentsListContract.State,ConsignmentsListContract.State>{
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        return state.copy(isLoading = true)
    }
}
