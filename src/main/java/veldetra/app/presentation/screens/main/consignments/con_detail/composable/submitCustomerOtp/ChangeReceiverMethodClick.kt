/*
 * Click callback that sends the view model the ChangeReceiverMethod event of the OTP submission
 * flow; it holds no state beyond that view model reference.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

internal class ChangeReceiverMethodClick(
    private val consignmentDetailVm: ConsignmentDetailVm,
) : () -> Unit {
    override fun invoke() {
        consignmentDetailVm.setEvent(ConsignmentDetailContract.Event.SubmitConsignmentOtp.ChangeReceiverMethod)
    }
}
