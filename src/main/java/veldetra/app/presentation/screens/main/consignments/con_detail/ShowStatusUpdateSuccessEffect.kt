/*
 * Turns a status update response's message into a Success-type snackbar effect with no action text
 * or action, so the snackbar shows only the text. The error version differs only in its type.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

class ShowStatusUpdateSuccessEffect(
    private val model: UpdateStatusResponseModel
) : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect {
        return ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
            message = model.message,
            type = SnackBarType.Success,
        )
    }
}
