/*
 * Callable that asks the consignment detail view model to update the consignment's status, sending
 * the chosen status, the collected lines and the receiver name in one event.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

internal class UpdateStatusWithAttachmentAction(
    private val consignmentDetailVm: ConsignmentDetailVm,
    private val submittedStatusBeforeSignature: ConsignmentDetailVm.StatusesToSubmit?,
    private val lines: SnapshotStateList<Line>,
    private val receiverName: MutableState<String>
) :
    () -> Unit {
    override fun invoke() {
        // submittedStatusBeforeSignature must already be set when this runs, or the !! throws a
        // NullPointerException; receiverName is read here, so the event carries the name current
        // at invocation.
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.UpdateStaticStatusWithAttachment(
                submittedStatusBeforeSignature!!, lines, receiverName.value
            )
        )


    }
}
