/*
 * Callback that submits signature lines through StatusUpdateInfo and then runs the dismiss
 * callback.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import veldetra.app.presentation.navigation.graphs.consignments.StatusUpdateInfo
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

private class SubmitSignatureAndDismiss(
    private val statusUpdateInfo: StatusUpdateInfo,
    private val lines: List<Line>,
    private val onDismissSignatureModal: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // It submits the list captured when this object was built, and the submit happens before
        // the dismiss.
        statusUpdateInfo.onSubmitSignature(lines)
        onDismissSignatureModal()
    }
}
