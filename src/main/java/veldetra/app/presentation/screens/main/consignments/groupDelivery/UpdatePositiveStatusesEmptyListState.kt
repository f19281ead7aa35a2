/*
 * Clears the consignment list and the loading flag together; it is applied only after a
 * positive-status save that returns result true.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import kotlin.collections.emptyList

internal object UpdatePositiveStatusesEmptyListState :
    (GroupDeliveryContract.State) -> GroupDeliveryContract.State {
    override operator fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        return state.copy(
            isLoading = false,
            consList = emptyList()
        )
    }
}
