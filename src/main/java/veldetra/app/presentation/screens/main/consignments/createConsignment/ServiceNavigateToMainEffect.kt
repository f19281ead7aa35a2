/*
 * Gives the service detail section's navigation effect to the create consignment main screen. It
 * takes no input and always returns that one effect.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.contract.ServiceSectionScreenContract

internal object ServiceNavigateToMainEffect : () -> CreateConBaseEffect {
    override fun invoke(): CreateConBaseEffect {
        return ServiceSectionScreenContract.Effect.NavigationEffect.NavigateToCreateConMainScreen
    }
}
