/*
 * Sets isLoading to true and keeps every other State field as copied; it is applied on each
 * Loading emission of a negative-status save.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal object UpdateNegativeStatusesLoadingState :
    (GroupDeliveryContract.State) -> GroupDeliveryContract.State {
    override operator fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        return state.copy(
            isLoading = true
        )
    }
}
