/*
 * Turns an UpdateNegativeStatus event into a ShowSignatureDialog effect that carries the event's
 * status and a fixed true flag.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal class HandleEventsShowSignatureEffect(private val event: GroupDeliveryContract.Event) :
    () -> GroupDeliveryContract.Effect {
    override fun invoke(): GroupDeliveryContract.Effect {
        // The event must be an UpdateNegativeStatus, or this cast throws ClassCastException.
        return GroupDeliveryContract.Effect.ConsignmentDetailEffects.ShowSignatureDialog(
            (event as GroupDeliveryContract.Event.UpdateNegativeStatus).status,
            true
        )
    }

}
