/*
 * Route of the only screen in the reports tab's graph.
 */
package veldetra.app.presentation.navigation.screens_route.screens_home.reportsFlow

sealed class ReportsScreensFlow(val route: String) {
    object ReportsScreen : ReportsScreensFlow("reports_screen")
}
