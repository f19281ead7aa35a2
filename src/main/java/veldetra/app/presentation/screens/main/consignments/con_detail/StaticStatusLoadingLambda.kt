/*
 * Starts loading the status list by replacing its sub-state with a new instance, so fields other
 * than isLoading take that class's constructor defaults instead of keeping their previous values.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal object StaticStatusLoadingLambda : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(state: ConsignmentDetailContract.State): ConsignmentDetailContract.State =
        state.copy(
            fetchStatusStateListState = ConsignmentDetailContract.FetchStatusStateListState(
                isLoading = true,
            )
        )
}
