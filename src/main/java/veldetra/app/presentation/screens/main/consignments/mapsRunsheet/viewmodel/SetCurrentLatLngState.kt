/*
 * Reducer that stores the given coordinates as the current location. ResetUserLocationState undoes
 * it by setting the same field back to null.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import org.neshan.common.model.LatLng

internal class SetCurrentLatLngState(
    private val currentLatLng: LatLng
) : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(state: MapsRunshhetContract.State): MapsRunshhetContract.State = state.copy(
        currentLocation = currentLatLng
    )
}
