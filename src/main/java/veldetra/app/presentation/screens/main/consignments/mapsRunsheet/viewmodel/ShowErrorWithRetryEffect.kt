/*
 * Turns a VeldetraException into an error snackbar effect whose action fetches consignments again.
 * The message comes from the view model's error mapper, and the action is a RetryFetchConsAction
 * bound to the same consignment type.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

class ShowErrorWithRetryEffect(
    private val vm: MapsRusnheetVM,
    private val error: VeldetraException,
    private val consignmentTypeId: ConsignmentType
) : () -> MapsRunshhetContract.Effect {
    override fun invoke(): MapsRunshhetContract.Effect {
        // Message and label are resolved when invoke runs; tapping the action calls vm.fetchCons
        // with the captured type.
        return MapsRunshhetContract.Effect.ShowSnackBarMessage(
            message = vm.errorMessageMapper.mapErrorToMessage(error),
            snackBarType = SnackBarType.Error,
            actionLabel = vm.fetchStringResource.idToMessage(R.string.retry),
            onActionClick = RetryFetchConsAction(
                vm = vm,
                consignmentTypeId = consignmentTypeId
            )
        )
    }
}
