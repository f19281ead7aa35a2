/*
 * Builds an error snackbar effect whose text is the message carried by the given
 * DisableEnableResponseModel, so the response decides what the user reads.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.model.home.other.DisableEnableResponseModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

class DisableEnableUserErrorEffect(
    private val model: DisableEnableResponseModel
) :Function0<ConsignmentsListContract.Effect>{
    override fun invoke(): ConsignmentsListContract.Effect {
        return ConsignmentsListContract.Effect.ShowSnackBar(
            message = model.message,
            snackBarType = SnackBarType.Error
        )
    }

}
