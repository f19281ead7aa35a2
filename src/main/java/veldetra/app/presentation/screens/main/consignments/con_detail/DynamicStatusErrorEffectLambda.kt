/*
 * Builds an error snackbar effect for a dynamic status update, using the response's own message as
 * the text. It sets no action text and no action, so the snackbar offers nothing to tap, unlike
 * DynamicStatusErrorRetryEffectLambda.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class DynamicStatusErrorEffectLambda(
    private val response: UpdateStatusResponseModel
) : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect {
        return ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage(
            message = response.message,
            type = SnackBarType.Error
        )
    }
}
