/*
 * Builds an error snackbar effect with the notRunSheet string resource. ConResourceHandler emits
 * it when a found consignment has a state other than 2.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class ShowNotRunSheetSnackBar(
    private val vm: GroupDeliveryVm,
) : () -> GroupDeliveryContract.Effect {

    override fun invoke(): GroupDeliveryContract.Effect {
        return GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
            msg = vm.applicationContext.getString(R.string.notRunSheet),
            type = SnackBarType.Error
        )
    }
}
