/*
 * Click callback that asks the view model to resend the OTP by sending the OnResendOtpClick event;
 * this class sends that event and does nothing else.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

internal class ResendOtpClick(
    private val consignmentDetailVm: ConsignmentDetailVm,
) : () -> Unit {
    override fun invoke() {
        consignmentDetailVm.setEvent(ConsignmentDetailContract.Event.SubmitConsignmentOtp.OnResendOtpClick)
    }
}
