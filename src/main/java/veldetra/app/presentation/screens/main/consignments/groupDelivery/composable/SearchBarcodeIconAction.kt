/*
 * Sends the barcode search-icon event only when the search text is long enough.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

private class SearchBarcodeIconAction(
    private val searchBarText: String,
    private val groupDeliveryVm: GroupDeliveryVm,
) : () -> Unit {
    override fun invoke() {
        // The check uses the text this instance was built with. For example, three characters send
        // nothing, while four or more send OnSearchBarcodeIcon.
        if (searchBarText.length >= 4) groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnSearchBarcodeIcon)
    }
}
