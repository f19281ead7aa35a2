/*
 * An object reducer that sets consList to an empty list and leaves all other state fields
 * untouched.
 */
package veldetra.app.presentation.screens.main.consignments.consList

internal object ConsignmentsListVmHandleEvents2 : (ConsignmentsListContract.State) -> ConsignmentsListContract.State {
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        return state.copy(consList = emptyList())
    }
}
