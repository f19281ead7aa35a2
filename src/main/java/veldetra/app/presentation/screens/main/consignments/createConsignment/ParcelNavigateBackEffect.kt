/*
 * Stateless provider of the parcel screen's effect for navigating back to the create consignment
 * screen. Every call returns the same effect.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract.ParcelScreenContract

internal object ParcelNavigateBackEffect : () -> CreateConBaseEffect {
    override fun invoke(): CreateConBaseEffect {
        return ParcelScreenContract.Effect.NavigationEffect.NavigateBackToCreateConsignmentScreen
    }
}
