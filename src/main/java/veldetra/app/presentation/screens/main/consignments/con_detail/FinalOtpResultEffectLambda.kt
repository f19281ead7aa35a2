/*
 * Turns the OTP submission response into a snackbar effect that carries the response message.
 * Whichever branch runs, the type follows response.result: a response with result true gives a
 * Success snackbar, and one with result false gives an Error snackbar. No action or retry is
 * attached; retries come from FinalOtpErrorEffectLambda.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class FinalOtpResultEffectLambda(
    private val response: UpdateStatusResponseModel
) : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect {
        return if (response.result) {
            ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                message = response.message,
                type = if (response.result) SnackBarType.Success else SnackBarType.Error
            )
        } else {
            ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
                message = response.message,
                type = if (response.result) SnackBarType.Success else SnackBarType.Error
            )
        }
    }
}
