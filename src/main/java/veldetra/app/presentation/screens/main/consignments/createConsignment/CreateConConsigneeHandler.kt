/*
 * Turns one consignee search result into view-model state and user feedback. The handler is built
 * with the view model and the event that started the search. It writes the loading flag and the
 * consignee list kept on the view model, and shows snackbars through vm.setEffect. The stored
 * event is read only when Retry is tapped after an error.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import android.util.Log

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignee.SearchConsigneeResponse
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract

class CreateConConsigneeHandler(
    private val vm: CreateConVm,
    private val event: CreateConBaseEvent
) {
    fun handle(resource: Resource<SearchConsigneeResponse>) {
        // Loading only raises the flag, and both Success and Error lower it again, so a spinner
        // bound to it stops on either outcome.
        if (resource is Resource.Loading) {
            vm._senderConsigneesLoading.value = true
            Log.d("consigneeTest","loading state ")
        }

        if (resource is Resource.Success) {
            val response = resource.data
            Log.d("consigneeTest","success  state " +response+" ")

            vm._senderConsigneesLoading.value = false
            // When result is false, the current list is left unchanged and the response message is
            // shown.
            if (response.result) {
                // Clearing before addAll replaces the list instead of appending to it, so
                // consignees from an earlier search do not linger.
                vm._senderConsignees.clear()
                vm._senderConsignees.addAll(response.consignees)
            } else {
                vm.setEffect {
                    CreateConMainScreenContract.Effect.ShowSnackBar(
                        message = response.message
                    )
                }
            }
        }

        if (resource is Resource.Error) {
            val exception = resource.exception
            vm._senderConsigneesLoading.value = false
            Log.d("consigneeTest","error state " )
            // Errors get the Error snackbar style, a message mapped from the exception, and a
            // Retry label read from string resources.
            vm.setEffect {
                CreateConMainScreenContract.Effect.ShowSnackBar(
                    message = vm.errorMessageMapper.mapErrorToMessage(exception),
                    snackBarType = SnackBarType.Error,
                    actionLabel = vm.fetchStringResource.idToMessage(R.string.retry),
                    // Retry re-sends the original mobile search
                    actionEvent = {
                        vm.setEvent(
                            SenderSectionScreenContract.Event.OnSearchMobile(
                                (event as SenderSectionScreenContract.Event.OnSearchMobile).mobile
                            )
                        )
                    }
                )
            }
        }
    }
}
