/*
 * Turns one consignment lookup result into view model state changes and snackbar effects. Loading
 * sets the loading flag. An error clears the flag and shows a not-found error. A success clears
 * the flag, then adds the consignment only when three checks pass: its number is non-empty, its
 * state is 2, and no listed entry already has that number. When a check fails, a matching snackbar
 * is shown instead.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel

internal class ConResourceHandler(
    private val vm: GroupDeliveryVm,
) {

    fun handle(resource: Resource<ConModel>) {
        // loading state
        if (resource is Resource.Loading) {
            vm.setState(ShowLoadingState)
        }

        // success state
        if (resource is Resource.Success) {
            val data = resource.data
            val groupConModel = GroupConModel(con = data, isSuccess = true)
            // ResetListState only clears isLoading, so it runs for every success before the
            // checks, and a rejected consignment still ends the loading spinner.
            vm.setState(ResetListState)
            if (data.consignmentNo.isNotEmpty()) {
                if (data.state == 2) {
                    // Duplicates are found by consignment number, which is also the list key.
                    if (vm.viewState.value.consList.none { it.con.consignmentNo == data.consignmentNo }) {
                        // Builds a new mutable copy so the state gets a new list instance, for
                        // example two entries becoming three. SetConsignmentsList also clears the
                        // barcode error text.
                        val conList = vm.viewState.value.consList.toMutableList()
                        conList.add(groupConModel)
                        vm.setState(
                            SetConsignmentsList(
                                updatedList = conList
                            )
                        )
                    } else {
                        vm.setEffect(ShowMultipleConsSnackBar(vm))
                    }
                } else {
                    vm.setEffect(ShowNotRunSheetSnackBar(vm))
                }
            } else {
                vm.setEffect(ShowConNotFoundSnackBar(vm))
            }
        }

        // error state
        if (resource is Resource.Error) {
            // The exception is read but not used, so every error, whatever its cause, ends loading
            // and shows the same not-found message.
            resource.exception
            vm.setState(ResetErrorState)
            vm.setEffect(ShowConNotFoundErrorSnackBar(vm))
        }
    }
}
