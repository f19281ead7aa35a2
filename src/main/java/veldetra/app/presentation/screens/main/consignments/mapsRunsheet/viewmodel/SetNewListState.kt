package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

/**
 * Replaces the whole consignment list. Only filteredConsList changes and every other state
 * field is kept.
 */
internal class SetNewListState(
    private val newList: List<ConModel>
) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(state: MapsRunshhetContract.State): MapsRunshhetContract.State = state.copy(
        filteredConsList = newList
    )
}
