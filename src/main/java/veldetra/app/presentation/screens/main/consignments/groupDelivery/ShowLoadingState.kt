/*
 * Reducer that only sets isLoading. ConResourceHandler applies it when the lookup reports Loading.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal object ShowLoadingState : (GroupDeliveryContract.State) -> GroupDeliveryContract.State {

    override fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        return state.copy(
            isLoading = true
        )
    }
}
