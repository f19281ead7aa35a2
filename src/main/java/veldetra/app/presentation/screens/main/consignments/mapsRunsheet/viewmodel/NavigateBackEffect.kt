/*
 * A stateless factory: every call returns the NavigateBackToConsScreen navigation effect, reading
 * no arguments or state.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

object NavigateBackEffect  : () -> MapsRunshhetContract.Effect {
    override fun invoke(): MapsRunshhetContract.Effect {
        return MapsRunshhetContract.Effect.NavigationEffect.NavigateBackToConsScreen
    }
}
