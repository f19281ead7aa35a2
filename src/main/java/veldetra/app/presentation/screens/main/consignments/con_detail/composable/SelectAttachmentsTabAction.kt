/*
 * Callable that switches the shared selected-tab state to the attachments tab.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.runtime.MutableState

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab

internal class SelectAttachmentsTabAction(private val selectedHeader: MutableState<SelectedTab>) :
    () -> Unit {
    override fun invoke() {
        // Writing this MutableState makes every composable reading it recompose with the new tab.
        selectedHeader.value = SelectedTab.ATTACHMENTS
    }


}
