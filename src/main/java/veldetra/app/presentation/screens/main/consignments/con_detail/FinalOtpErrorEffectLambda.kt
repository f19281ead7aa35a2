/*
 * Builds the error snackbar for the customer OTP submission, with a retry action. The message
 * arrives ready-made and the label comes from the retry string resource. The action keeps the same
 * status and OTP, so RetryFinalOtpLambda resubmits them unchanged through
 * updateFinalStatusesWithOtp.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class FinalOtpErrorEffectLambda(
    private val snackBarMessage: String,
    private val vm: ConsignmentDetailVm,
    private val status: String,
    private val otp: String
) : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect {
        return ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
            message = snackBarMessage, type = SnackBarType.Error,
            actionText = vm.fetchStringResource.idToMessage(R.string.retry),
            action = RetryFinalOtpLambda(vm, status, otp),
        )
    }
}
