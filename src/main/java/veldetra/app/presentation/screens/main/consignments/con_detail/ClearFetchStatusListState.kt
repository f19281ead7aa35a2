/*
 * Stateless reducer that swaps fetchStatusStateListState for a fresh instance built with only a
 * false first argument, so any stored result, message and status list are dropped.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

object ClearFetchStatusListState : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(
        state: ConsignmentDetailContract.State
    ): ConsignmentDetailContract.State {
        return state.copy(
            fetchStatusStateListState = ConsignmentDetailContract.FetchStatusStateListState(false)
        )
    }
}
