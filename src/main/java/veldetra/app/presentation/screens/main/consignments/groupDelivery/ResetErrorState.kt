/*
 * Reducer that only clears isLoading. ConResourceHandler applies it on an error result before
 * showing the error snackbar.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal object ResetErrorState : (GroupDeliveryContract.State) -> GroupDeliveryContract.State {

    override fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        return state.copy(
            isLoading = false
        )
    }
}
