/*
 * Retry action that resubmits the captured status and OTP through updateFinalStatusesWithOtp.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal class RetryFinalOtpLambda(
    private val vm: ConsignmentDetailVm,
    private val status: String,
    private val otp: String
) : () -> Unit {
    override fun invoke() {
        vm.updateFinalStatusesWithOtp(status, otp)
    }
}
