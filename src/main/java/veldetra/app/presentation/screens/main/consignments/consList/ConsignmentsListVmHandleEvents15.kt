/*
 * A reducer that stores the given query as the search bar text and leaves the other state fields
 * as they were.
 */
package veldetra.app.presentation.screens.main.consignments.consList

internal class ConsignmentsListVmHandleEvents15(private val query: String) :
    (ConsignmentsListContract.State) -> ConsignmentsListContract.State {
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        return state.copy(searchbarText = query)
    }
}
