/*
 * Follows the same steps as the negative-status collector, but for positive-status saves, using
 * its own positive loading, empty-list and snackbar types. It shares ResetListState and
 * ResetErrorState with that collector. Loading sets busy. Error shows the exception text. A false
 * result resets the list, calls reOrderCons with the returned errors and shows any message. A true
 * result clears the list and shows the success text.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.SaveManifestModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class UpdatePositiveStatusesCollector(private val vm: GroupDeliveryVm) {
    suspend operator fun invoke(resource: Resource<SaveManifestModel>) {
        when (resource) {
            is Resource.Success -> {
                if (!resource.data.result) {
                    vm.setState(ResetListState)
                    vm.reOrderCons(resource.data.errors)
                    // The snackbar is skipped when the message is empty, though the reset and
                    // reorder still happen.
                    if ((resource.data.message.length > 0)) {
                        vm.setEffect(UpdatePositiveStatusesErrorSnackBarEffect(resource.data))
                    }
                } else {
                    vm.setState(UpdatePositiveStatusesEmptyListState)
                    vm.setEffect(UpdatePositiveStatusesSuccessEffect(vm))
                }
            }

            is Resource.Error -> {
                vm.setState(ResetErrorState)
                vm.setEffect {
                    // A missing exception or message falls back to an empty string rather than
                    // dropping the error snackbar.
                    GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                        resource.exception?.message ?: "",
                        SnackBarType.Error
                    )
                }
            }

            is Resource.Loading -> {
                vm.setState(UpdatePositiveStatusesLoadingState)
            }
        }
    }
}
