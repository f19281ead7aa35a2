/*
 * Adds every graph behind the navigation bar to the caller's builder. Functions in sibling
 * packages build four nested graphs and receive the shared NavController and SnackBarUtil. The
 * reports graph is built here and gets only the snackbar helper, because its screen never
 * navigates.
 */
package veldetra.app.presentation.navigation.graphs.home

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.graphs.announcement.addPickupAnnouncementNavGraph
import veldetra.app.presentation.navigation.graphs.consignments.addConsignmentsListNavGraph
import veldetra.app.presentation.navigation.graphs.consignments.addCreateConsignmentNavGraph
import veldetra.app.presentation.navigation.graphs.profile.addProfileNavGraph
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.reportsFlow.ReportsScreensFlow
import veldetra.app.presentation.screens.main.reports.ReportVm
import veldetra.app.presentation.screens.main.reports.composable.ReportsScreen

/**
 * Everything behind the navigation bar: one nested graph per tab, plus the create-consignment
 * flow that the consignments and announcement tabs open.
 */
fun NavGraphBuilder.addHomeScreenNavGraph(navController: NavController, snackBarUtil: SnackBarUtil) {
    addConsignmentsListNavGraph(navController, snackBarUtil)
    addPickupAnnouncementNavGraph(navController, snackBarUtil)
    addReportsNavGraph(snackBarUtil)
    addProfileNavGraph(navController, snackBarUtil)
    addCreateConsignmentNavGraph(navController, snackBarUtil)
}

/**
 * The graph is nested under ReportsNavItemFlow's route so the tab can navigate to the flow; its
 * start destination is the single reports screen.
 */
private fun NavGraphBuilder.addReportsNavGraph(snackBarUtil: SnackBarUtil) {
    navigation(
        startDestination = ReportsScreensFlow.ReportsScreen.route,
        route = HomeScreen.ReportsNavItemFlow.route
    ) {
        // hiltViewModel scopes ReportVm to this back stack entry, so report state lasts only while
        // the entry stays on the stack.
        composable(ReportsScreensFlow.ReportsScreen.route) {
            // The reports screen leads nowhere: its navigation effects have no destination.
            ReportsScreen(
                reportVm = hiltViewModel<ReportVm>(),
                snackBarUtil = snackBarUtil
            ) { }
        }
    }
}
