/*
 * Text-change callback that passes each new OTP string straight to the view model's setOtp, with
 * no trimming or length check here.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

internal class OtpChangedHandler(
    private val consignmentDetailVm: ConsignmentDetailVm,
) : (String) -> Unit {
    override fun invoke(it: String) {
        consignmentDetailVm.setOtp(it)
    }
}
