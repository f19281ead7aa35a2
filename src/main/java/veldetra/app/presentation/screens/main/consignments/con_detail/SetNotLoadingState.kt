/*
 * Reducer that clears the loading flag and leaves the error and consignment untouched.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal object SetNotLoadingState:(ConsignmentDetailContract.State)->ConsignmentDetailContract.State{

    override fun invoke(currentState: ConsignmentDetailContract.State): ConsignmentDetailContract.State {
        return currentState.copy(
            isLoading = false
        )
    }
}
