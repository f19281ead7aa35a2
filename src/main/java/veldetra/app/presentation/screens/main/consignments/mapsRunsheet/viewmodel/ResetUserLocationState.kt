/*
 * Singleton reducer that clears the current location to null and leaves every other state field as
 * it was.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal object ResetUserLocationState : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(state: MapsRunshhetContract.State): MapsRunshhetContract.State = state.copy(
        currentLocation = null
    )
}
