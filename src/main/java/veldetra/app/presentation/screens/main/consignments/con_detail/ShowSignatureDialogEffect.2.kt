/*
 * Produces a ShowSignatureDialog effect for the given status, with isReturnStatus always false
 * whichever status is passed in.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

class ShowSignatureDialogEffect(
    private val statusEnum: ConsignmentDetailVm.StatusesToSubmit
) : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect {
        return ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowSignatureDialog(
            statusEnum = statusEnum,
            isReturnStatus = false
        )
    }
}
