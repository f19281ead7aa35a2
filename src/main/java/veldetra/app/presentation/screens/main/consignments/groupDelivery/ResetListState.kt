/*
 * Reducer that only clears isLoading and leaves the list untouched. ConResourceHandler applies it
 * on every successful lookup.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal object ResetListState : (GroupDeliveryContract.State) -> GroupDeliveryContract.State {

    override fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        return state.copy(
            isLoading = false
        )
    }
}
