/*
 * Stateless provider of the parcel screen's navigation effect to the sender section. It takes no
 * input, so every call yields the same effect.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract.ParcelScreenContract

internal object ParcelNavigateToSenderEffect: () -> CreateConBaseEffect {
    override fun invoke(): CreateConBaseEffect {
        return ParcelScreenContract.Effect.NavigationEffect.NavigateToSenderSectionScreen
    }
}
