/*
 * Produces a success-type snackbar whose text is the groupDeliverySuccess string, looked up
 * through the view model's application context each time it is invoked.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class UpdatePositiveStatusesSuccessEffect(
    private val vm: GroupDeliveryVm
) :
    () -> GroupDeliveryContract.Effect {
    override fun invoke(): GroupDeliveryContract.Effect {
        return GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
            vm.applicationContext.getString(R.string.groupDeliverySuccess),
            SnackBarType.Success
        )
    }
}
