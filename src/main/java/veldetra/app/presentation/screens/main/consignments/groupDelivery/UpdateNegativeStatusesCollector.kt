/*
 * Handles each Resource emitted while negative statuses are saved, turning it into view-model
 * state changes and snackbar effects. Loading turns on the busy flag. Error applies
 * ResetErrorState and shows the exception text. A false result applies ResetListState, passes the
 * returned errors to reOrderCons, and shows the message if there is one. A true result empties the
 * list and shows the localized success text.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.SaveManifestModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class UpdateNegativeStatusesCollector(private val vm: GroupDeliveryVm) {
    suspend operator fun invoke(resource: Resource<SaveManifestModel>) {
        when (resource) {
            is Resource.Success -> {
                if (!resource.data.result) {
                    vm.setState(ResetListState)
                    vm.reOrderCons(resource.data.errors)
                    // With an empty message no snackbar is shown, so a failed result without text
                    // only resets and reorders the list.
                    if ((resource.data.message.length > 0)) {
                        vm.setEffect(UpdateNegativeStatusesErrorSnackBarEffect(resource.data))
                    }
                } else {
                    vm.setState(UpdateNegativeStatusesEmptyListState)
                    vm.setEffect(UpdateNegativeStatusesSuccessEffect(vm))
                }
            }

            is Resource.Error -> {
                vm.setState(ResetErrorState)
                vm.setEffect {
                    // A null exception or null message becomes an empty snackbar text; the effect
                    // is still sent.
                    GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                        resource.exception?.message ?: "",
                        SnackBarType.Error
                    )
                }
            }

            is Resource.Loading -> {
                vm.setState(UpdateNegativeStatusesLoadingState)
            }
        }
    }
}
