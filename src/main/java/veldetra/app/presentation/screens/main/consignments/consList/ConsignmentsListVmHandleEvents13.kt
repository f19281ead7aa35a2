/*
 * A stateless reducer that empties the displayed consignment list and keeps every other state
 * field unchanged.
 */
package veldetra.app.presentation.screens.main.consignments.consList

internal object ConsignmentsListVmHandleEvents13 : (ConsignmentsListContract.State) -> ConsignmentsListContract.State {
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        return state.copy(consList = emptyList())
    }
}
