/*
 * A state reducer that sets only isRouteInfoEmbed to true, the flag SetRouteFlag8State clears;
 * shouldShowRoute stays as it was.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

object SetRouteFlag9State  : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(prevState: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return prevState.copy(
            isRouteInfoEmbed = true
        )
    }
}
