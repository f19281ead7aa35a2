/*
 * Keyboard action callback that submits the OTP when the IME action fires, sending the same
 * OnSubmitBtnClick event as SubmitOtpClick so both paths submit the same way. The
 * KeyboardActionScope argument is not used.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

internal class OtpKeyboardDoneHandler(
    private val consignmentDetailVm: ConsignmentDetailVm,
    private val status: ConsignmentDetailVm.StatusesToSubmit,
    private val lines: SnapshotStateList<Line>,
    private val receiverName: MutableState<String>,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Values are read when the action fires, not at construction: the OTP comes from the view
        // model's otp state and the receiver name from its MutableState, so the latest typed text
        // is sent, while the status code comes from the status fixed at construction.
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
