/*
 * Reducer that marks the screen as loading and clears any error message already shown.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal object SetLoadingState:(ConsignmentDetailContract.State)->ConsignmentDetailContract.State{

    override fun invoke(currentState:  ConsignmentDetailContract.State): ConsignmentDetailContract.State {
        return currentState.copy(
            isLoading = true,
            error = null
        )
    }
}
