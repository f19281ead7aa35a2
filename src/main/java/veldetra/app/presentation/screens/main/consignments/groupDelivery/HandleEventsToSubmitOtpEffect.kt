/*
 * Builds a navigation effect to customer OTP submission from an UpdateNegativeStatus event,
 * passing on its nested status.status value.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal class HandleEventsToSubmitOtpEffect(private val event: GroupDeliveryContract.Event) :
    () -> GroupDeliveryContract.Effect {
    override fun invoke(): GroupDeliveryContract.Effect {
        // Any other event type makes the cast throw at invoke time.
        return GroupDeliveryContract.Effect.ConsignmentDetailEffects.Navigation.ToSubmitCustomerOtp(
            (event as GroupDeliveryContract.Event.UpdateNegativeStatus).status.status
        )
    }

}
