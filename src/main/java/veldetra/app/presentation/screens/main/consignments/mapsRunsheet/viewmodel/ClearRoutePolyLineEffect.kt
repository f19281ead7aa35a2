/*
 * A stateless factory: every call returns a ShowRoutePolyLine effect whose route model is null, so
 * no route is passed on.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

object ClearRoutePolyLineEffect  : () -> MapsRunshhetContract.Effect {
    override fun invoke(): MapsRunshhetContract.Effect {
        return MapsRunshhetContract.Effect.ShowRoutePolyLine(routeModel = null)
    }
}
