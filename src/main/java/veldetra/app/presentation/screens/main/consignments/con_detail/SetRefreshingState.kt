/*
 * Reducer that sets the loading flag while keeping any existing error, unlike SetLoadingState,
 * which clears it.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal object SetRefreshingState:(ConsignmentDetailContract.State)->ConsignmentDetailContract.State{

    override fun invoke(currentState: ConsignmentDetailContract.State): ConsignmentDetailContract.State {
        return currentState.copy(
            isLoading = true
        )
    }
}
