/*
 * Reducer that returns a copy of the list state whose searchbar text is replaced and whose other
 * fields are unchanged.
 */
package veldetra.app.presentation.screens.main.consignments.consList

/**
 * The query is fixed at construction, so each instance applies exactly one text.
 */
class SetQueryStateLambda(
    private val query: String
) : (ConsignmentsListContract.State) -> ConsignmentsListContract.State {
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        return state.copy(searchbarText = query)
    }
}
