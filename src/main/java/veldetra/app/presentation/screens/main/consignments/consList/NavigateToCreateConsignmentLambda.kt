/*
 * Returns, each time it is invoked, the effect that opens the create-consignment screen.
 */
package veldetra.app.presentation.screens.main.consignments.consList

object NavigateToCreateConsignmentLambda : () -> ConsignmentsListContract.Effect {
    override fun invoke(): ConsignmentsListContract.Effect {
        return ConsignmentsListContract.Effect.NavigationEffect.NavigateToCreateConsignmentScreen
    }
}
