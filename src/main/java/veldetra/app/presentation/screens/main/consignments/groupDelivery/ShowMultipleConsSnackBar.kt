/*
 * Builds an error snackbar effect with the multiple_con string resource. ConResourceHandler emits
 * it when the looked-up consignment number is already in the list.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class ShowMultipleConsSnackBar(
    private val vm: GroupDeliveryVm,
) : () -> GroupDeliveryContract.Effect {

    override fun invoke(): GroupDeliveryContract.Effect {
        return GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
            msg = vm.applicationContext.getString(R.string.multiple_con),
            type = SnackBarType.Error
        )
    }
}
