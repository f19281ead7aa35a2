package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel

/**
 * Stores newList under the current consignment type's id.
 */
internal suspend fun MapsRusnheetVM.insertSortedCons(newList: List<ConModel>) {
    sortedConsUseCase.insertSortedCons(
        viewState.value.consignmentType.id,
        newList
    )
}
