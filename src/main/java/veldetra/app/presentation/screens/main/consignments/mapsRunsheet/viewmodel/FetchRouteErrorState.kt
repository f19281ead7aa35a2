/*
 * Reducer for a failed route fetch: copies State with routeLoading set to false and routingError
 * set to true, leaving other fields untouched.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal object FetchRouteErrorState : (MapsRunshhetContract.State) -> MapsRunshhetContract.State {
    override fun invoke(p1: MapsRunshhetContract.State): MapsRunshhetContract.State {
        return p1.copy(
            routeLoading = false,
            routingError = true
        )    }

}
