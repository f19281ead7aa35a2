package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable.RouteModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

/**
 * Carries the route to draw; without one (null) the drawn route is cleared, as
 * ClearRoutePolyLineEffect does.
 */
class ShowRoutePolyLineEffect(
    private val route: RouteModel? = null
): () -> MapsRunshhetContract.Effect  {
    override fun invoke(): MapsRunshhetContract.Effect {
        return MapsRunshhetContract.Effect.ShowRoutePolyLine(
            routeModel = route
        )
    }
}
