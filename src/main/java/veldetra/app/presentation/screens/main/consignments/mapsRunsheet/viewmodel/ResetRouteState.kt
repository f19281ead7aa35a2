/*
 * A state reducer that copies the previous state with shouldShowRoute turned off, leaving every
 * other field as it was.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

object ResetRouteState  : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(prevState: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return prevState.copy(
            shouldShowRoute = false
        )
    }
}
