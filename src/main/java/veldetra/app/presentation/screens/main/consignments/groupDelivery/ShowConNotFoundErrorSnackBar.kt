/*
 * Builds an error snackbar effect whose text is the con_not_found string resource, read through
 * the view model's application context. ConResourceHandler emits it when the lookup returns an
 * error.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class ShowConNotFoundErrorSnackBar(
    private val vm: GroupDeliveryVm,
) : () -> GroupDeliveryContract.Effect {

    override fun invoke(): GroupDeliveryContract.Effect {
        return GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
            msg = vm.applicationContext.getString(R.string.con_not_found),
            type = SnackBarType.Error
        )
    }
}
