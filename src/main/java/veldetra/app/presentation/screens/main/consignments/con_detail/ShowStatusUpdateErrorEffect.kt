/*
 * Wraps an UpdateStatusResponseModel's message in an Error-type snackbar effect with no retry
 * action. ShowStatusUpdateSuccessEffect builds the same effect from the same model type but with
 * the Success type.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

class ShowStatusUpdateErrorEffect(
    private val model: UpdateStatusResponseModel
) : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect {
        return ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
            message = model.message,
            type = SnackBarType.Error,
        )
    }
}
