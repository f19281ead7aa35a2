/*
 * Retry callback that starts the resend-OTP request again through vm.performResendOtp.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal class RetryResendOtp(
    private val vm: ConsignmentDetailVm
):()->Unit{
    override fun invoke() {
        vm.performResendOtp()
    }
}
