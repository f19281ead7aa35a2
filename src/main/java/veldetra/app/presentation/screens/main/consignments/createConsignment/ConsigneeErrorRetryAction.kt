/*
 * Replays a consignee search by setting a new OnSearchMobile event with the original event's
 * mobile number. The stored event must be an OnSearchMobile, or the cast throws.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.contract.ReceiverSectionScreenContract

internal class ConsigneeErrorRetryAction(
    private val vm: CreateConVm,
    private val event: CreateConBaseEvent,
) : () -> Unit {
    override fun invoke() {
        vm.setEvent(
            ReceiverSectionScreenContract.Event.OnSearchMobile(
                (event as ReceiverSectionScreenContract.Event.OnSearchMobile).mobile
            )
        )
    }
}
