/*
 * Turns each barcode-check result into view-model updates: Loading raises the busy flag and table
 * spinner, Success clears them, shows any message and files the consignment as approved or failed,
 * and Error clears them and posts a snackbar. vm.isBarcodeProcessing is shared with
 * EnableBarcodeProcessing, which that snackbar's action calls.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.manifest.CheckCnModel

import kotlinx.coroutines.flow.FlowCollector

class CheckCnCollector(
    private val vm: ManifestVm
) : FlowCollector<Resource<CheckCnModel>> {
    override suspend fun emit(value: Resource<CheckCnModel>) {
        if (value is Resource.Loading) {
            vm.isBarcodeProcessing = true
            vm.setState(ConsTableLoadingOn)
        }
        if (value is Resource.Success) {
            val model = value.data
            vm.isBarcodeProcessing = false
            vm.setState(ConsTableLoadingOff)
            if (model.message.isNotEmpty()) {
                vm.setState(BarcodeMessageUpdate(model = model))
            }
            // This snapshot is what ApproveConsignmentState or FailConsignmentState rebuild the
            // table from, not the state they are later applied to.
            val currentConsTableState = vm.viewState.value.consTableState

            // Exactly one of the two reducers runs per Success, so a number lands in the approved
            // or the failed list, never both from one result.
            if (model.consignmentApproved) {
                //approve
                vm.setState(
                    ApproveConsignmentState(
                        currentConsTableState = currentConsTableState,
                        model = model
                    )
                )
            } else {
                vm.setState(
                    FailConsignmentState(
                        currentConsTableState = currentConsTableState,
                        model = model
                    )
                )
            }
        }

        if (value is Resource.Error) {
            val exception = value.exception
            vm.isBarcodeProcessing = false
            // Only turns isLoading off, the same change ConsTableLoadingOff makes on success.
            vm.setState(ConsTableErrorReset)
            vm.setEffect(BarcodeErrorEffect(vm, exception))
        }
    }
}
