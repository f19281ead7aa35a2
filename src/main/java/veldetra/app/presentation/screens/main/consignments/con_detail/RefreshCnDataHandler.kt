/*
 * Routes each refresh result for the consignment into view-model state and effects. Loading passes
 * SetRefreshingState to setState. Success either stores the fetched consignment and ends loading
 * or, when its number is empty, raises the timeout effect. An error ends loading and shows a
 * network error snackbar.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

class RefreshCnDataHandler(private val vm: ConsignmentDetailVm) {
    suspend operator fun invoke(result: Resource<ConModel>) {
        if (result is Resource.Loading) vm.setState(SetRefreshingState)

        if (result is Resource.Success) {
            val fetchedCon = result.data

            // An empty consignment number is reported as a server timeout
            if (fetchedCon.consignmentNo.isEmpty()) {
                // Loading is not reset here, because RefreshCnTimeoutEffectLambda calls setState
                // with RefreshCnResetStateLambda itself when it is invoked.
                vm.setEffect(RefreshCnTimeoutEffectLambda(vm))
            } else {
                vm.setState(RefreshCnFetchedStateLambda(fetchedCon))
            }
        }

        // A network error ends loading, so the consignment shown before stays, and shows a
        // snackbar.
        if (result is Resource.Error) {
            vm.setState(RefreshCnResetStateLambda)
            val effect =
                ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
                    message = vm.fetchStringResource.idToMessage(R.string.networkError),
                    type = SnackBarType.Error
                )
            // setEffect takes a function that produces an effect, so the prebuilt effect is
            // wrapped in a lambda.
            vm.setEffect { effect }
        }
    }
}
