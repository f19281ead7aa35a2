/*
 * Produces the server timeout snackbar for a refresh that came back with an empty consignment
 * number. Invoking it has a side effect: it first ends loading through setState, then returns the
 * error effect with the timeout string.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class RefreshCnTimeoutEffectLambda(
    private val vm: ConsignmentDetailVm
) : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect {
        vm.setState(RefreshCnResetStateLambda)
        return ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
            message = vm.fetchStringResource.idToMessage(R.string.serverTimeoutError),
            type = SnackBarType.Error
        )
    }
}
