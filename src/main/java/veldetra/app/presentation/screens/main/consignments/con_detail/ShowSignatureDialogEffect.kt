/*
 * Builds the effect that opens the signature dialog as visible, carrying the status from the
 * triggering event.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal class ShowSignatureDialogEffect(
    private val event: ConsignmentDetailContract.Event
): ()-> ConsignmentDetailContract.Effect{

    override fun invoke(): ConsignmentDetailContract.Effect {
        // The event must be an UpdateStaticStatus; any other event type makes this cast throw a
        // ClassCastException.
        val event = event as ConsignmentDetailContract.Event.ConsignmentDetailsEvents.UpdateStaticStatus
        return ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowSignatureDialog(
            submittedStatus = event.status,
            dialogVisible = true
        )
    }
}
