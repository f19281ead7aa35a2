/*
 * Registers the announcement flow as a nested graph on the home announcement route, with the
 * pickup announcement screen as its start. The screen gets a Hilt view model and the shared
 * SnackBarUtil, and reports navigation effects back through a callback. For the create-consignment
 * effect, the consignment is stored under the "CONSIGNMENT" key in the saved state of the entry
 * being left, which stays beneath the new destination on the back stack.
 */
package veldetra.app.presentation.navigation.graphs.announcement

import android.util.Log
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.announcemnetFlow.PickupAnnouncementScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.CreateConsignmentScreensFlow
import veldetra.app.presentation.screens.main.announcement.main.composable.PickupAnnouncementScreen
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract
import veldetra.app.presentation.screens.main.announcement.main.viewmodel.PickupAnnouncementVm

fun NavGraphBuilder.addPickupAnnouncementNavGraph(navController: NavController, snackBarUtil: SnackBarUtil) {
    navigation(
        startDestination = PickupAnnouncementScreensFlow.PickupAnnouncementScreen.route,
        route = HomeScreen.AnnouncementNavItemFlow.route
    ) {
        composable(PickupAnnouncementScreensFlow.PickupAnnouncementScreen.route) {

            // The view model is scoped to this destination's back stack entry, so it lives as long
            // as that entry does.
            val viewModel: PickupAnnouncementVm =hiltViewModel()
            PickupAnnouncementScreen(
                viewModel,
                snackBarUtil,
                onNavigationRequest = { flowEffect ->
                    when (flowEffect) {
                        is PickupAnnouncementScreenContract.Effect.Navigation.NavigateToCreateConsignmentScreen -> {
                            // This must run before navigate, because after it
                            // currentBackStackEntry points to the new destination. If there is no
                            // current entry, nothing is stored, but the navigation still happens.
                            navController.currentBackStackEntry?.savedStateHandle?.set("CONSIGNMENT", flowEffect.consignment)
                            Log.d("conTest", "origin : ${flowEffect.consignment}")
                            navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentFlow.route)
                        }
                    }
                })
        }
    }
}
