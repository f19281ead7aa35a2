/*
 * Updates the view model for each emission of a consignment fetch. Loading sets the loading flag.
 * Success stores the raw list, recomputes the time filters from the returned time differences and
 * the current selections, then filters the list. Error empties the list, stops loading and shows
 * an error snackbar whose retry action calls getCons.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import android.util.Log
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConsignmentsListModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal suspend fun ConsignmentsListVm.handleConsResource(resource: Resource<ConsignmentsListModel>) {
    if (resource is Resource.Loading) {
        setState { copy(isLoading = true) }
    }
    if (resource is Resource.Success) {
        val data = resource.data
        currentSheetConsList = data.objects.cons
        val timeDiff = data.objects.timeDiff
        // The current selections are read from viewState before this branch changes any state, so
        // filterTimeDiffs receives the choices made before this response arrived.
        val selectedConsignmentType = viewState.value.selectedConsignmentType
        val selectedTimeDiffs = viewState.value.selectedTimeDiffs
        filterTimeDiffs(
            timeDiff,
            selectedConsignmentType,
            viewState.value.selectedTimeWindowModel,
            selectedTimeDiffs
        )
        // Runs after filterTimeDiffs, so it works with whatever selections that call leaves.
        filterCons()
    }
    if (resource is Resource.Error) {
        val exception = resource.exception
        // The list is cleared on the view model as well as in state, so no stale data remains
        // after a failure.
        currentSheetConsList = emptyList()
        setState { copy(isLoading = false, consList = emptyList()) }
        Log.d("errorException", exception.toString())
        // The exception is turned into user-facing text by errorMessageMapper.
        val errorMessage = errorMessageMapper.mapErrorToMessage(exception)
        setEffect {
            ConsignmentsListContract.Effect.ShowSnackBar(
                message = errorMessage,
                snackBarType = SnackBarType.Error,
                actionLabel = fetchStringResource.idToMessage(R.string.retry),
                onActionClick = { getCons() }
            )
        }
    }
}
