/*
 * Callback that turns the camera flag on and switches the selected-tab state to ATTACHMENTS. Both
 * are Compose states passed in by the caller, so it writes them in place.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import androidx.compose.runtime.MutableState
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab

private class ShowCameraAndSelectAttachments(
    private val showCamera: MutableState<Boolean>,
    private val selectedHeader: MutableState<SelectedTab>,
) : () -> Unit {
    override fun invoke() {
        showCamera.value = true
        selectedHeader.value = SelectedTab.ATTACHMENTS
    }
}
