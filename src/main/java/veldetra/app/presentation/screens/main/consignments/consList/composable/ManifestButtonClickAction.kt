/*
 * Sends the same OnManifestBtnClick event as ManifestBtnClickAction on each call, so either class
 * gives identical behaviour when passed as a click handler.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

class ManifestButtonClickAction(
    val consignmentsListVm: ConsignmentsListVm
) : () -> Unit {
    override fun invoke() {
        consignmentsListVm.setEvent(ConsignmentsListContract.Event.OnManifestBtnClick)
    }
}
