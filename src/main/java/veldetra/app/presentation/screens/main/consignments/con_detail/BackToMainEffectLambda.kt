/*
 * Supplies the fixed effect that navigates from consignment detail back to the main screen.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal object BackToMainEffectLambda : () -> ConsignmentDetailContract.Effect {
    override fun invoke(): ConsignmentDetailContract.Effect =
        ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen
}
