/*
 * Swaps in the given reordered consignment list and clears the loading flag; every other State
 * field is carried over by copy.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel

internal class ReOrderConsListState(
    private val reorderedList: List<GroupConModel>
) :
    (GroupDeliveryContract.State) -> GroupDeliveryContract.State {
    override operator fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        // isLoading is set to false even if it was already false, so applying this twice gives the
        // same state.
        return state.copy(
            isLoading = false,
            consList = reorderedList
        )
    }
}
