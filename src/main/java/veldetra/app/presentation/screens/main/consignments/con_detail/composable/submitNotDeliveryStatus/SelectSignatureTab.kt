/*
 * Callback that sets the shared selected-tab state to SIGNATURE. Because it writes the caller's
 * Compose MutableState, code that reads it recomposes.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import androidx.compose.runtime.MutableState
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab

private class SelectSignatureTab(
    private val selectedHeader: MutableState<SelectedTab>,
) : () -> Unit {
    override fun invoke() {
        selectedHeader.value = SelectedTab.SIGNATURE
    }
}
