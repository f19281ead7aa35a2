/*
 * Builds the success snackbar for a dynamic status update, showing the response's message on the
 * consignment detail screen. It matches DynamicStatusErrorEffectLambda except for the Success
 * type, and it has no action.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class DynamicStatusSuccessEffectLambda(
    private val response: UpdateStatusResponseModel
) : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect {
        return ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
            message = response.message,
            type = SnackBarType.Success
        )
    }
}
