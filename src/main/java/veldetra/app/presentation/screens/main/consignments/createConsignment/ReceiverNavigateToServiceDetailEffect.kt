/*
 * Provides the receiver section's navigation effect to the service detail section. As a stateless
 * object, each invocation returns the same effect.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.contract.ReceiverSectionScreenContract

internal object ReceiverNavigateToServiceDetailEffect : () -> CreateConBaseEffect {
    override fun invoke(): CreateConBaseEffect {
        return ReceiverSectionScreenContract.Effect.NavigationEffect.NavigateToServiceDetailSectionScreen
    }
}
