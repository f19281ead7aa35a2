/*
 * Builds the snack bar effect shown when resending the OTP fails, with the exception mapped to a
 * readable message and a retry action attached.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class ResendOtpErrorEffect(
    private val vm: ConsignmentDetailVm,
    private val exception: VeldetraException
):()-> ConsignmentDetailContract.Effect{
    override fun invoke(): ConsignmentDetailContract.Effect {
        val snackBarMessage = vm.errorMessageMapper.mapErrorToMessage(exception)
        val retryLabel = vm.fetchStringResource.idToMessage(R.string.retry)
        // The action is a RetryResendOtp, so tapping the retry label calls vm.performResendOtp
        // again with no extra arguments.
        return ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar(
            message = snackBarMessage,
            type = SnackBarType.Error,
            actionText = retryLabel,
            action = RetryResendOtp(vm)
        )
    }
}
