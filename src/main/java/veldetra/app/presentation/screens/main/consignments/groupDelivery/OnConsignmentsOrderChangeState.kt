/*
 * Reducer that puts a reordered consignment list into state.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal class OnConsignmentsOrderChangeState(
    private val event: GroupDeliveryContract.Event,
) : (GroupDeliveryContract.State) -> GroupDeliveryContract.State {

    override fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        // The cast throws ClassCastException for any event other than OnConsignmentsOrderChange,
        // so callers must pass only that event.
        return state.copy(
            consList = (event as GroupDeliveryContract.Event.OnConsignmentsOrderChange).list
        )
    }
}
