/*
 * Provides the receiver section's effect for returning to the create consignment screen. It holds
 * no state, so each call returns the same effect.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.contract.ReceiverSectionScreenContract

internal object ReceiverNavigateBackEffect : () -> CreateConBaseEffect {
    override fun invoke(): CreateConBaseEffect {
        return ReceiverSectionScreenContract.Effect.NavigationEffect.NavigateBackToCreateConsignmentScreen
    }
}
