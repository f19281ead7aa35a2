/*
 * Ends loading and replaces the consignment list with an empty one; the negative-status collector
 * applies it when the save result is true.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import kotlin.collections.emptyList

internal object UpdateNegativeStatusesEmptyListState :
    (GroupDeliveryContract.State) -> GroupDeliveryContract.State {
    override operator fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        return state.copy(
            isLoading = false,
            consList = emptyList()
        )
    }
}
