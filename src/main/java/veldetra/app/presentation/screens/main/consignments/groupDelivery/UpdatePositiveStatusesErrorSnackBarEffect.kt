/*
 * Creates an error snackbar effect from the save response's message as given; the positive-status
 * collector builds it only for a false result with non-empty text.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.domain.model.home.manifest.SaveManifestModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class UpdatePositiveStatusesErrorSnackBarEffect(
    private val model: SaveManifestModel
) :
    () -> GroupDeliveryContract.Effect {
    override fun invoke(): GroupDeliveryContract.Effect {
        return GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
            model.message, SnackBarType.Error
        )
    }
}
