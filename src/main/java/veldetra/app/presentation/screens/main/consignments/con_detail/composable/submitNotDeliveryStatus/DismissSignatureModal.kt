/*
 * Wraps a dismiss callback as a function object that forwards each call to it.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

private class DismissSignatureModal(
    private val onDismissSignatureModal: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismissSignatureModal()
    }
}
