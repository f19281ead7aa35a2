/*
 * Handles a barcode-icon tap by sending OnSearchBarcodeIcon to the view model, using the text
 * captured when the object was built.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

class ConsListSearchBarcodeAction(
    private val searchBarText: String,
    private val consignmentsListVm: ConsignmentsListVm,
): (() -> Unit) {
    override fun invoke() {
        // Text of 0 to 3 characters makes the tap a no-op. For example, "123" sends nothing and
        // "1234" sends the event.
        if (searchBarText.length >= 4) {
            consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnSearchBarcodeIcon)
        }
    }
}
