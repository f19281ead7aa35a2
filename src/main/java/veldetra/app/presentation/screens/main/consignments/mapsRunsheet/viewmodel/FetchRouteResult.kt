/*
 * Turns each Resource emitted while fetching a route into view-model updates. Loading pushes a
 * loading effect and a loading state. Success either builds a RouteModel for the map or records
 * that no route exists. Error applies FetchRouteErrorState. Besides setState and setEffect, it
 * writes vm.routeAvailable: true only after a usable route is emitted, false on an empty result or
 * an error, and unchanged while loading.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

import android.util.Log

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.fetchRoute.FetchRouteModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable.RouteModel

import kotlinx.coroutines.delay

/**
 * Suspends because of the delay on success, so it must be called from a coroutine.
 */
internal suspend fun handleFetchRouteResult(vm: MapsRusnheetVM, result: Resource<FetchRouteModel>) {
    when (result) {
        is Resource.Loading -> {
            // The effect is sent before the loading state is applied.
            vm.setEffect(FetchRouteLoadingEffect)
            vm.setState(FetchRouteLoadingState)
            Log.d(
                "fetchRouteLog",
                "loading fetch route "
            )
        }

        is Resource.Success -> {
            val data = result.data
            // Holds the success state back by 1000 ms, suspending the calling coroutine meanwhile.
            delay(1000)
            vm.setState(FetchRouteSuccessState)
            Log.d(
                "fetchRouteLog",
                "success fetch route with ${data.polyLineList.size}"
            )
            // A success can still carry no route: a false result flag or an empty polyLineList
            // both count as no route.
            if (!data.result || data.polyLineList.isEmpty()) {
                // FetchRouteSuccessState is applied first, then this state is applied on top of
                // it.
                vm.setState(FetchRouteNoRouteState)
                vm.routeAvailable = false
            } else {
                // Maps the domain fields straight across: polyLineList becomes stepsOverview and
                // distinctRoutes becomes stepNames.
                val mapped = RouteModel(
                    stepsOverview = data.polyLineList,
                    stepNames = data.distinctRoutes,
                    time = data.duration,
                    distance = data.distance
                )
                vm.setEffect(ShowRoutePolyLineEffect(mapped))
                Log.d(
                    "destinationScroll",
                    "vm sending effect  polyLine in Vm on fetchRoute onSuccess with $mapped"
                )

                // routeAvailable becomes true only after the polyline effect is sent.
                vm.routeAvailable = true
            }
        }

        is Resource.Error -> {
            val e = result.exception
            Log.d(
                "fetchRouteLog",
                "error fetch route "
            )
            Log.d(
                "destinationScroll",
                "vm fetchRoute onError triggered "
            )
            // The exception is read but not used; only the state and the flag change.
            vm.setState(FetchRouteErrorState)
            vm.routeAvailable = false

        }
    }
}
