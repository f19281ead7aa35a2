/*
 * Route summary: per-step overview strings and names, plus time and distance as text.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

data class RouteModel(
    val stepsOverview: List<String>,
    val stepNames: List<String>,
    val time: String,
    val distance: String
)
