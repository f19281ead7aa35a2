/*
 * A state reducer that turns shouldShowRoute on and isRouteInfoEmbed off in one copy;
 * ResetRouteState later clears shouldShowRoute.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

object SetRouteFlag8State  : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(prevState: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return prevState.copy(
            shouldShowRoute = true,
            isRouteInfoEmbed = false
        )
    }
}
