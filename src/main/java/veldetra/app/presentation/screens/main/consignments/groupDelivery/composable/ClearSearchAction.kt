/*
 * Clears the consignment search in one callback. It sends an empty query to the view model, then
 * drops focus from the focused field.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

import androidx.compose.ui.focus.FocusManager

import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

private class ClearSearchAction(
    private val groupDeliveryVm: GroupDeliveryVm,
    private val focusManager: FocusManager,
) : () -> Unit {
    override fun invoke() {
        // The query is reset before focus is cleared, and the event carries an empty string.
        groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnSearchConQueryChange(""))
        focusManager.clearFocus()
    }
}
