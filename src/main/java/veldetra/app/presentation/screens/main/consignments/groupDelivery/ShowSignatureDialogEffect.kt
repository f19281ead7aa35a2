/*
 * Produces the effect that opens the signature dialog for a delivery submission, with immediately
 * set to false. It takes no input, so every call builds the same arguments.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

internal object ShowSignatureDialogEffect : () -> GroupDeliveryContract.Effect
{
    override fun invoke(): GroupDeliveryContract.Effect {
        return GroupDeliveryContract.Effect.ConsignmentDetailEffects.ShowSignatureDialog(
            isDeliver = GroupDeliveryVm.StatusesToSubmit.Delivery,
            immediately = false
        )
    }
}
