/*
 * Reducer that starts a status fetch. It replaces the fetch sub-state with one that only sets
 * isFetching, so an earlier message, list or hasFetched value returns to its default.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal object FetchStatusesLoading :
    (GroupDeliveryContract.State) -> GroupDeliveryContract.State {

    override fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        return state.copy(
            fetchStatusStateListState = GroupDeliveryContract.FetchStatusStateListState(
                isFetching = true
            )
        )
    }
}
