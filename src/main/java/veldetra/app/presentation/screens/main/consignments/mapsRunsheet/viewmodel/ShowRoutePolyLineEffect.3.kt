package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

/**
 * Singleton effect whose ShowRoutePolyLine payload is always null.
 */
internal object ShowRoutePolyLineEffect : () -> MapsRunshhetContract.Effect {
    override fun invoke(): MapsRunshhetContract.Effect =
        MapsRunshhetContract.Effect.ShowRoutePolyLine(null)
}
