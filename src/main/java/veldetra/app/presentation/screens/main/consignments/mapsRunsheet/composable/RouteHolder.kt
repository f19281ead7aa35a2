/*
 * Immutable wrapper carrying a route's step polylines as strings.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

data class RouteHolder(val stepsPolyline: List<String>)
