/*
 * A stateless factory: every call returns the NavigateBackToConsScreen navigation effect, the same
 * one NavigateBackEffect gives.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

object NavigateBackEffectAlt  : () -> MapsRunshhetContract.Effect {
    override fun invoke(): MapsRunshhetContract.Effect {
        return MapsRunshhetContract.Effect.NavigationEffect.NavigateBackToConsScreen
    }
}
