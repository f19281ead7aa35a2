package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel

internal class HandleEventsUpdatedListState(
    private val updatedList: List<GroupConModel>
) :
    (GroupDeliveryContract.State) -> GroupDeliveryContract.State {
    /**
     * Only consList is replaced; every other State field is carried over by copy.
     */
    override operator fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        return state.copy(
            consList = updatedList
        )
    }
}
