/*
 * Reducer applied when statuses come from the local database. It marks the fetch as finished and
 * successful, and installs the given mapped list as the status list. It also empties
 * notFetchedStatuses by putting in a fresh Compose snapshot list.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import androidx.compose.runtime.mutableStateListOf

import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel

internal class FetchStatusesFromLocal(
    private val mappedStatuses: ArrayList<StatusModel>,
) : (GroupDeliveryContract.State) -> GroupDeliveryContract.State {

    override fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        // Because the fetch sub-state is replaced rather than edited, any of its fields not named
        // here return to their defaults.
        return state.copy(
            fetchStatusStateListState = GroupDeliveryContract.FetchStatusStateListState(
                isFetching = false,
                hasFetched = true,
                msg = "Statuses fetched from local database",
                statusList = mappedStatuses
            ),
            notFetchedStatuses = mutableStateListOf()
        )
    }
}
