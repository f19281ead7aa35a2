package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract

internal object ShowRoutePolyLineEffect : ()-> MapsRunshhetContract.Effect{
    override fun invoke(): MapsRunshhetContract.Effect {
          // Carries a null routeModel, unlike ShowRouteEffect, which carries the mapped route.
          return        MapsRunshhetContract.Effect.ShowRoutePolyLine (
            routeModel =null
        )    }

}
