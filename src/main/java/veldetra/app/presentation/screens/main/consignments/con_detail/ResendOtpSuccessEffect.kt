/*
 * Builds the snack bar effect after a completed resend-OTP call, using the model's message as text
 * and the style chosen by the caller.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.resendPod.ResendPodModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class ResendOtpSuccessEffect(
    private val model: ResendPodModel,
    private val snackBarType: SnackBarType
): ()-> ConsignmentDetailContract.Effect{
    override fun invoke(): ConsignmentDetailContract.Effect {
        // No action text or action is set here, unlike the error effect, so this snack bar offers
        // no retry.
        return ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
            message = model.message,
            type = snackBarType
        )
    }
}
