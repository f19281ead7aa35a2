/*
 * Builds a success snackbar whose text is the groupDeliverySuccess string, read from the view
 * model's application context when invoked, not when the effect is constructed.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class UpdateNegativeStatusesSuccessEffect(private val vm: GroupDeliveryVm) :
    () -> GroupDeliveryContract.Effect {
    override fun invoke(): GroupDeliveryContract.Effect {
        return GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
            vm.applicationContext.getString(R.string.groupDeliverySuccess),
            SnackBarType.Success
        )
    }
}
