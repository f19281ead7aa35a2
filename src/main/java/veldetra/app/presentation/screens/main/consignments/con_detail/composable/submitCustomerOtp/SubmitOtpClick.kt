/*
 * Submit-button callback that builds an OnSubmitBtnClick event from the status to submit, the
 * current OTP, the lines and the receiver name, then sends it to the view model. It sends the same
 * event as OtpKeyboardDoneHandler, so the button and the keyboard's done action behave alike.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

internal class SubmitOtpClick(
    private val consignmentDetailVm: ConsignmentDetailVm,
    private val status: ConsignmentDetailVm.StatusesToSubmit,
    private val lines: SnapshotStateList<Line>,
    private val receiverName: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The OTP and receiver name are read at click time, so edits made after construction are
        // included.
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.SubmitConsignmentOtp.OnSubmitBtnClick(
                statusCode = status.status,
                otp = consignmentDetailVm.otp.value,
                lines = lines,
                receiverName = receiverName.value,
            ),
        )
    }
}
