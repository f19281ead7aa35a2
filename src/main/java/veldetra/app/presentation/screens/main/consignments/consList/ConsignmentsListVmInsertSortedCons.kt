/*
 * Saves the reordered list from an OnConsignmentsOrderChange event through sortedConsUseCase,
 * keyed by the id of the selected consignment type.
 */
package veldetra.app.presentation.screens.main.consignments.consList

internal suspend fun ConsignmentsListVm.insertSortedConsOnOrderChange(event: ConsignmentsListContract.Event) {
    // The cast throws ClassCastException for any other event type.
    sortedConsUseCase.insertSortedCons(
        consignmentType = viewState.value.selectedConsignmentType.id,
        cons = (event as ConsignmentsListContract.Event.OnConsignmentsOrderChange).list
    )
}
