package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal class SetSearchbarTextState(
    private val query: String
) :
    (GroupDeliveryContract.State) -> GroupDeliveryContract.State {
    /**
     * Stores the query verbatim, without trimming; only searchbarText changes.
     */
    override operator fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        return state.copy(
            searchbarText = query
        )
    }
}
