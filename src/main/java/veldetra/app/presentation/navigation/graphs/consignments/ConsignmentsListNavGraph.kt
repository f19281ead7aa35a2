/*
 * Registers the consignments section as a nested navigation graph that starts on the consignments
 * list, and turns each screen's navigation effects into NavController calls. The detail, manifest
 * and customer-OTP routes carry their one argument as a path segment after the base route. The
 * runsheet map gets its larger data through the list entry's SavedStateHandle instead: the list
 * writes it just before navigating, and the map removes it on entry. The OTP destination reuses
 * the ConsignmentDetailVm held by the detail entry below it, so it can only be opened while that
 * detail entry is on the back stack.
 */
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
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.CreateConsignmentScreensFlow
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.ConsignmentsDetailScreen
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp.SubmitStatusOtpScreen
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Effect.NavigationEffect
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.screens.main.consignments.consList.composable.ConsignmentsListScreen
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm
import veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.GroupDeliveryScreen
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm
import veldetra.app.presentation.screens.main.consignments.manifest.composables.ManifestScreen
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable.MapsRunsheetScreen
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM

/**
 * Called inside a NavHost builder. navController must drive that same host, and snackBarUtil is
 * handed unchanged to every screen in the graph.
 */
fun NavGraphBuilder.addConsignmentsListNavGraph(
    navController: NavController,
    snackBarUtil: SnackBarUtil
) {
    // Navigating to the HomeScreen.ConsignmentsNavItemFlow.route address opens this graph, and its
    // start destination, the list, is shown first.
    navigation(
        startDestination = ConsignmentsScreensFlow.ConsignmentsList.route,
        route = HomeScreen.ConsignmentsNavItemFlow.route
    ) {
        composable(
            route = ConsignmentsScreensFlow.ConsignmentsList.route
        ) {
            // hiltViewModel scopes the list VM to this back stack entry, so it survives while the
            // detail, map, manifest or other screens sit above the list.
            val consignmentsListVm = hiltViewModel<ConsignmentsListVm>()
            // Each route string is built by appending "/" and a value to a base route, and it must
            // match a pattern declared below. For example, ConsignmentDetail.route + "/" + cn
            // fills the "{cn}" slot of the detail destination.
            ConsignmentsListScreen(
                consignmentsListVm = consignmentsListVm,
                snackBarUtil = snackBarUtil,
                { effect ->
                    when (effect) {
                        is NavigationEffect.NavigateToConsignmentDetailScreen ->
                            navController.navigate(ConsignmentsScreensFlow.ConsignmentDetail.route + "/" + effect.cn)

                        is NavigationEffect.NavigateToManifestScreen ->
                            navController.navigate(ConsignmentsScreensFlow.Manifest.route + "/" + effect.selectedFromScanner)

                        is NavigationEffect.NavigateToGroupDeliveryScreen ->
                            navController.navigate(ConsignmentsScreensFlow.GroupDelivery.route)

                        // This effect is matched by equality rather than with `is`, so it is a
                        // single object with no payload.
                        NavigationEffect.NavigateToCreateConsignmentScreen ->
                            navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentFlow.route)

                        // The map reads these keys from this entry's saved state (the map's
                        // previous entry).
                        is NavigationEffect.NavigateToRunsheetMapScreen -> {
                            // SavedStateHandle only keeps values a Bundle can hold, so the list
                            // and sets are copied into ArrayList and HashSet first. If there is no
                            // current entry, nothing is stored, and the map's entry check later
                            // returns early.
                            navController.currentBackStackEntry?.savedStateHandle?.apply {
                                set("RUNSHEET", ArrayList(effect.runsheetList))
                                set("CONSIGNMENT_TYPE_ID", effect.consignmentTypeId)
                                set("SELECTED_TIME_WINDOW", effect.selectedTimeWindowId)
                                set("SELECTED_TIME_DIFF", HashSet(effect.selectedTimeDiffs))
                                set("AVAILABLE_TIME_WINDOW", HashSet(effect.availableTimeWindowId))
                                set("AVAILABLE_TIME_DIFF", HashSet(effect.availableTimeDiffsId))
                            }
                            // Navigation happens after the writes, so the list entry is the map's
                            // previous entry when the map reads the keys.
                            navController.navigate(ConsignmentsScreensFlow.mapsRunsheet.route)
                        }
                    }
                }
            )
        }

        composable(
            route = ConsignmentsScreensFlow.mapsRunsheet.route
        ) { backStackEntry ->
            // Entry data is handed over through the previous entry's saved state. The keys must
            // match the ones the list writes; they are taken out, so coming back to the map (from
            // a detail opened on it) keeps the map's own state.
            val mapsRunsheetVM = hiltViewModel<MapsRusnheetVM>()

            // Keyed on Unit, this runs once while the destination stays in composition.
            LaunchedEffect(Unit) {
                // When the map is reached from the list, the previous entry is the list entry that
                // holds the keys.
                val handed = navController.previousBackStackEntry?.savedStateHandle
                    ?: return@LaunchedEffect
                // remove returns the value and deletes it. The generic type is an unchecked cast,
                // so a stored ArrayList is read back as a List.
                val runsheet = handed.remove<List<ConModel>>("RUNSHEET")
                val id = handed.remove<Int>("CONSIGNMENT_TYPE_ID")
                // Null when the list has no time window selected.
                val selectedTimeWindow = handed.remove<Int>("SELECTED_TIME_WINDOW")
                val selectedTimeDiff = handed.remove<Set<Int>>("SELECTED_TIME_DIFF")
                val availableTimeWindows = handed.remove<Set<Int>>("AVAILABLE_TIME_WINDOW")
                val availableTimeDiffs = handed.remove<Set<Int>>("AVAILABLE_TIME_DIFF")
                // Every value except the selected time window must be present, and the runsheet
                // must have at least one item. With an empty runsheet, setInitialData is skipped
                // and the VM keeps whatever state it already had.
                if (runsheet.isNullOrEmpty() ||
                    id == null ||
                    selectedTimeDiff == null ||
                    availableTimeWindows == null ||
                    availableTimeDiffs == null
                ) {
                    return@LaunchedEffect
                }

                // The VM receives each handed-over value once, and here it is unchanged except for
                // the removal from the saved state.
                mapsRunsheetVM.setInitialData(
                    runsheet = runsheet,
                    consignmentTypeId = id,
                    selectedTimeWindowId = selectedTimeWindow,
                    selectedTimeDiffs = selectedTimeDiff,
                    availableTimeWindowsId = availableTimeWindows,
                    availableTimeDiffsId = availableTimeDiffs
                )
            }

            MapsRunsheetScreen(
                mapsRunsheetVm = mapsRunsheetVM,
                snackBarUtil = snackBarUtil,
                { effect ->
                    when (effect) {
                        // Popping returns to the list entry, whose keys are already gone, so
                        // reopening the map requires the list to write them again.
                        MapsRunshhetContract.Effect.NavigationEffect.NavigateBackToConsScreen ->
                            navController.popBackStack()

                        is MapsRunshhetContract.Effect.NavigationEffect.NavigateToConsignmentDetailScreen ->
                            navController.navigate(ConsignmentsScreensFlow.ConsignmentDetail.route + "/" + effect.consignmentId)
                    }
                }
            )
        }

        // Group delivery takes no route argument, and its only exit is a plain pop back.
        composable(route = ConsignmentsScreensFlow.GroupDelivery.route) {
            val groupDeliveryVm = hiltViewModel<GroupDeliveryVm>()
            GroupDeliveryScreen(
                groupDeliveryVm, { navController.popBackStack() }, snackBarUtil
            )
        }

        // The list appends selectedFromScanner to the path, so the segment reads "true" or "false"
        // and BoolType parses it back.
        composable(
            route = ConsignmentsScreensFlow.Manifest.route + "/{isNavigatedFromScanner}",
            arguments = listOf(
                navArgument("isNavigatedFromScanner") { type = NavType.BoolType },
            )
        ) {
            val manifestVm = hiltViewModel<ManifestVm>()
            // The `!!` applies to the arguments bundle being absent. That bundle exists because an
            // argument is declared for this route.
            ManifestScreen(
                it.arguments?.getBoolean("isNavigatedFromScanner")!!,
                manifestVm,
                snackBarUtil,
                { navController.popBackStack() }
            )
        }

        // cn is passed as a raw string segment, so any value containing "/" would not match this
        // single-segment pattern.
        composable(
            ConsignmentsScreensFlow.ConsignmentDetail.route + "/{cn}",
            arguments = listOf(
                navArgument("cn") { type = NavType.StringType }
            )
        ) {
            // This VM is scoped to the detail entry. The OTP destination looks up this same entry
            // to get this same instance.
            val consignmentDetailVm = hiltViewModel<ConsignmentDetailVm>()

            // Logging the hash here and on the OTP screen shows whether both screens hold one
            // instance.
            Log.d("testViewModel", "${consignmentDetailVm.hashCode()}")
            ConsignmentsDetailScreen(
                consignmentDetailVm = consignmentDetailVm,
                it.arguments?.getString("cn")!!,
                snackBarUtil,
                onNavigationRequested = { effect ->
                    when (effect) {
                        // Popping returns to whichever entry opened the detail, which is the list
                        // or the map.
                        ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen ->
                            navController.popBackStack()

                        // The reason sheet is part of this destination; nothing to navigate.
                        ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.ToSubmitNotDeliveryStatus -> Unit

                        is ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.ToSubmitCustomerOtp ->
                            navController.navigate(ConsignmentsScreensFlow.CustomerOtp.route + "/" + effect.status.status)
                    }
                }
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
                    // The lookup uses the detail route pattern containing "{cn}", which is the
                    // detail destination's declared route. getBackStackEntry throws if no such
                    // entry exists. remember keyed on the OTP entry performs the lookup once per
                    // OTP entry.
                    navController.getBackStackEntry(
                        ConsignmentsScreensFlow.ConsignmentDetail.route + "/{cn}"
                    )
                }
            val status = otpBackStackEntry.arguments?.getString("status")!!
            // Passing the detail entry as the owner returns its existing ConsignmentDetailVm
            // instead of creating one, so data loaded on the detail screen is available to the OTP
            // submission.
            val viewModel = hiltViewModel<ConsignmentDetailVm>(consignmentBackStackEntry)

            Log.d("testViewModel", "${viewModel.hashCode()}")
            // "OK" maps to Delivery and "RO" to ReturnOrigin. Any other string, such as an empty
            // one, falls back to Delivery.
            SubmitStatusOtpScreen(
                consignmentDetailVm = viewModel,
                snackBarUtil,
                status = when (status) {
                    "OK" -> ConsignmentDetailVm.StatusesToSubmit.Delivery
                    "RO" -> ConsignmentDetailVm.StatusesToSubmit.ReturnOrigin
                    else -> ConsignmentDetailVm.StatusesToSubmit.Delivery
                },
                onNavigationRequested = { effect ->
                    when (effect) {
                        // Close pops only the OTP entry, returning to the detail. BackToMainScreen
                        // pops everything above the list route and keeps the list, so from list →
                        // map → detail → OTP it removes three entries.
                        ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation.Close ->
                            navController.popBackStack()

                        // The status went through: the detail is left as well.
                        ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation.BackToMainScreen ->
                            navController.popBackStack(ConsignmentsScreensFlow.ConsignmentsList.route, inclusive = false)
                    }
                }
            )
        }
    }
}
