/*
 * Turns on isLoading and leaves the rest of State unchanged; it is applied for every Loading
 * emission of a positive-status save.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal object UpdatePositiveStatusesLoadingState :
    (GroupDeliveryContract.State) -> GroupDeliveryContract.State {
    override operator fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        return state.copy(
            isLoading = true
        )
    }
}
