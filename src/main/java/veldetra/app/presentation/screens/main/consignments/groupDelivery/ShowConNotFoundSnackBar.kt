/*
 * Builds an error snackbar effect with the con_not_found string, the same output as
 * ShowConNotFoundErrorSnackBar. ConResourceHandler emits it when a successful lookup returns an
 * empty consignment number.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class ShowConNotFoundSnackBar(
    private val vm: GroupDeliveryVm,
) : () -> GroupDeliveryContract.Effect {

    override fun invoke(): GroupDeliveryContract.Effect {
        return GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
            msg = vm.applicationContext.getString(R.string.con_not_found),
            type = SnackBarType.Error
        )
    }
}
