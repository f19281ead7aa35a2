/*
 * Turns a row's remove request into an OnItemRemove event for the view model. The event carries
 * the consignment number that the action receives.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

internal class RemoveConsignmentAction(
    private val groupDeliveryVm: GroupDeliveryVm,
) : (String) -> Unit {
    override fun invoke(consignmentNoToRemove: String) {
        // The number is passed on exactly as given. No check for a blank or unknown number is made
        // here.
        groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnItemRemove(consignmentNoToRemove))
    }
}
