/*
 * Returns the service section's effect for navigating to the create consignment main screen, the
 * same effect that ServiceNavigateToMainEffect returns.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.contract.ServiceSectionScreenContract

internal object ServiceNavigateToMainAgainEffect : () -> CreateConBaseEffect {
    override fun invoke(): CreateConBaseEffect {
        return ServiceSectionScreenContract.Effect.NavigationEffect.NavigateToCreateConMainScreen
    }
}
