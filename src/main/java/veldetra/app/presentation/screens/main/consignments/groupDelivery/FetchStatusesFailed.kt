/*
 * Builds a state reducer for a failed status fetch. It replaces the whole fetch sub-state, so
 * fields not named here go back to that type's defaults.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.domain.infrastructure.VeldetraException

internal class FetchStatusesFailed(
    private val exception: VeldetraException?,
) : (GroupDeliveryContract.State) -> GroupDeliveryContract.State {

    override fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        // A null exception and an exception with a null message both fall back to the fixed text.
        val msg = exception?.message ?: "Failed to fetch statuses."
        return state.copy(
            fetchStatusStateListState = GroupDeliveryContract.FetchStatusStateListState(
                isFetching = false,
                hasFetched = false,
                msg = msg
            )
        )
    }
}
