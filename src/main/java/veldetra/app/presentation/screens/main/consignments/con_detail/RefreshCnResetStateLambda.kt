/*
 * Ends top-level loading only and keeps the current consignment; refresh errors and timeouts use
 * it.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal object RefreshCnResetStateLambda : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(state: ConsignmentDetailContract.State): ConsignmentDetailContract.State =
        state.copy(
            isLoading = false
        )
}
