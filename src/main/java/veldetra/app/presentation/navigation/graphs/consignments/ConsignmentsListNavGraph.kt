package veldetra.app.presentation.navigation.graphs.consignments

import android.util.Log
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.ConsignmentsScreensFlow
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.ConsignmentsDetailScreen
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp.SubmitStatusOtpScreen
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.screens.main.consignments.consList.composable.ConsignmentsListScreen
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm
import veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.GroupDeliveryScreen
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm
import veldetra.app.presentation.screens.main.consignments.manifest.composables.ManifestScreen
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable.MapsRunsheetScreen
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.model.GoogleMapMarker
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.model.MapsTimeDiffUiModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.model.MapsTimeWindowUiModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRunsheetEntryBundle
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM

fun NavGraphBuilder.addConsignmentsListNavGraph(
    navController: NavController,
    snackBarUtil: SnackBarUtil
) {
    // Nested graph under the consignments nav item; entering it opens the consignments list first.
    navigation(
        startDestination = ConsignmentsScreensFlow.ConsignmentsList.route,
        route = HomeScreen.ConsignmentsNavItemFlow.route
    ) {
        composable(
            route = ConsignmentsScreensFlow.ConsignmentsList.route
        ) {
            val consignmentsListVm = hiltViewModel<ConsignmentsListVm>()
            ConsignmentsListScreen(
                consignmentsListVm = consignmentsListVm,
                snackBarUtil = snackBarUtil,
                { navController.popBackStack() }
            )
        }

        composable(
            route = ConsignmentsScreensFlow.mapsRunsheet.route
        ) { backStackEntry ->
            // Entry data is handed over through the previous entry's saved state
            val runsheet =
                navController.previousBackStackEntry?.savedStateHandle?.get<List<GoogleMapMarker>>(
                    "RUNSHEET"
                )
            // Each value is null when there is no previous entry or the key was never set, so keys
            // must match the ones the calling screen writes.
            val id =
                navController.previousBackStackEntry?.savedStateHandle?.get<Int>("CONSIGNMENT_TYPE_ID")
            val selectedTimeWindow =
                navController.previousBackStackEntry?.savedStateHandle?.get<Int>(
                    "SELECTED_TIME_WINDOW"
                )
            val selectedTimeDiff =
                navController.previousBackStackEntry?.savedStateHandle?.get<Set<MapsTimeDiffUiModel>>(
                    "SELECTED_TIME_DIFF"
                )
            val availableTimeWindows =
                navController.previousBackStackEntry?.savedStateHandle?.get<Set<MapsTimeWindowUiModel>>(
                    "AVAILABLE_TIME_WINDOW"
                )
            val availableTimeDiffs =
                navController.previousBackStackEntry?.savedStateHandle?.get<Set<MapsTimeDiffUiModel>>(
                    "AVAILABLE_TIME_DIFF"
                )

            val mapsRunsheetVM = hiltViewModel<MapsRusnheetVM>()

            // Keyed on Unit, this runs once while the destination stays in composition, so
            // recompositions do not rebuild the bundle.
            LaunchedEffect(Unit) {
                // If the runsheet is null or empty, or any other value is missing, the ViewModel
                // is left untouched and the screen still renders.
                if (runsheet.isNullOrEmpty() ||
                    id == null ||
                    selectedTimeWindow == null ||
                    selectedTimeDiff == null ||
                    availableTimeWindows == null ||
                    availableTimeDiffs == null
                ) {
                    return@LaunchedEffect
                }

                // The flag is only set when every value was found, together with the bundle.
                mapsRunsheetVM.isRunSheetInitialized = true
                mapsRunsheetVM.mapsRunsheetEntryBundle = MapsRunsheetEntryBundle(
                    runsheet = runsheet,
                    consignmentTypeId = id,
                    selectedTimeWindow = selectedTimeWindow,
                    selectedTimeDiff = selectedTimeDiff.toList(),
                    availableTimeWindows = availableTimeWindows.toList(),
                    availableTimeDiffs = availableTimeDiffs.toList()
                )
            }

            MapsRunsheetScreen(
                mapsRunsheetVm = mapsRunsheetVM,
                snackBarUtil = snackBarUtil,
                { navController.popBackStack() }
            )
        }

        composable(route = ConsignmentsScreensFlow.GroupDelivery.route) {
            val groupDeliveryVm = hiltViewModel<GroupDeliveryVm>()
            GroupDeliveryScreen(
                groupDeliveryVm, { navController.popBackStack() }, snackBarUtil
            )
        }

        // The flag is a required path segment, so callers must append "/true" or "/false" to the
        // manifest route.
        composable(
            route = ConsignmentsScreensFlow.Manifest.route + "/{isNavigatedFromScanner}",
            arguments = listOf(
                navArgument("isNavigatedFromScanner") { type = NavType.BoolType },
            )
        ) {
            val manifestVm = hiltViewModel<ManifestVm>()
            // The BoolType argument is declared on the route, so arguments is present here and the
            // !! does not fail.
            ManifestScreen(
                it.arguments?.getBoolean("isNavigatedFromScanner")!!,
                manifestVm,
                snackBarUtil,
                { navController.popBackStack() }
            )
        }

        // "cn" is a required string path segment appended to the detail route.
        composable(
            ConsignmentsScreensFlow.ConsignmentDetail.route + "/{cn}",
            arguments = listOf(
                navArgument("cn") { type = NavType.StringType }
            )
        ) {
            val consignmentDetailVm = hiltViewModel<ConsignmentDetailVm>()

            Log.d("testViewModel", "${consignmentDetailVm.hashCode()}")
            ConsignmentsDetailScreen(
                consignmentDetailVm = consignmentDetailVm,
                it.arguments?.getString("cn")!!,
                snackBarUtil,
                onNavigationRequested = { navController.popBackStack() }
            )
        }

        composable(
            route = ConsignmentsScreensFlow.CustomerOtp.route + "/{status}",
            arguments = listOf(
                navArgument("status") { type = NavType.StringType },
            )
        ) { otpBackStackEntry ->
            // Shares the ConsignmentDetailVm scoped to the detail screen's entry
            val consignmentBackStackEntry =
                remember(otpBackStackEntry) {
                    // getBackStackEntry throws if no entry with the detail route is on the back
                    // stack, so this screen must be opened from the consignment detail screen.
                    // remember keys on this OTP entry, so the lookup runs once per entry and not
                    // on every recomposition.
                    navController.getBackStackEntry(
                        ConsignmentsScreensFlow.ConsignmentDetail.route + "/{cn}"
                    )
                }
            val status = otpBackStackEntry.arguments?.getString("status")!!
            // Passing the detail entry as owner returns the same ConsignmentDetailVm instance the
            // detail screen uses, so submitting here acts on that screen's state.
            val viewModel = hiltViewModel<ConsignmentDetailVm>(consignmentBackStackEntry)

            Log.d("testViewModel", "${viewModel.hashCode()}")
            SubmitStatusOtpScreen(
                consignmentDetailVm = viewModel,
                snackBarUtil,
                status = when (status) {
                    "OK" -> ConsignmentDetailVm.StatusesToSubmit.Delivery
                    "RO" -> ConsignmentDetailVm.StatusesToSubmit.ReturnOrigin
                    else -> ConsignmentDetailVm.StatusesToSubmit.Delivery
                },
                onNavigationRequested = { navController.popBackStack() }
            )
        }
    }
}
