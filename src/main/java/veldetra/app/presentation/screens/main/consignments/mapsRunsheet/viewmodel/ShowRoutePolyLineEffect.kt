package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable.RouteModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

/**
 * Always carries a non-null route; clearing the polyline goes through ClearRoutePolyLineEffect
 * instead.
 */
class ShowRoutePolyLineEffect(
    private val route: RouteModel
): () -> MapsRunshhetContract.Effect  {
    override fun invoke(): MapsRunshhetContract.Effect {
        return MapsRunshhetContract.Effect.ShowRoutePolyLine(
            routeModel = route
        )
    }
}
