package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

/**
 * Stores newList under the current consignment type's id. The cast throws if viewState holds
 * another type.
 */
internal suspend fun MapsRusnheetVM.insertSortedCons(newList: List<ConModel>) {
    sortedConsUseCase.insertSortedCons(
        (viewState.value as MapsRunshhetContract.State).consignmentType.id,
        newList
    )
}
