/*
 * Registers the consignment creation flow as a nested navigation graph made of a main form screen
 * and four section screens for sender, receiver, parcel and service details. The main screen owns
 * one CreateConVm, which is seeded from a ConModel that the screen before the flow may leave in
 * its SavedStateHandle. Each section screen fetches that same instance through the main screen's
 * back stack entry, so edits made in a section show up on the main form. Screens report navigation
 * as contract effects, and this graph turns them into NavController calls. Moving from one section
 * to the next pops back to the main screen first, so the main screen stays directly below
 * whichever section is open.
 */
package veldetra.app.presentation.navigation.graphs.consignments

import android.util.Log
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.CreateConsignmentScreensFlow
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.CreateConsignmentScreen
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable.ParcelSectionScreen
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract.ParcelScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.composable.ReceiverSectionScreen
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.contract.ReceiverSectionScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.composable.SenderSectionScreen
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.senderSection.contract.SenderSectionScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.composable.ServiceSectionScreen
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.contract.ServiceSectionScreenContract

/**
 * navController drives every move in the flow and supplies the back stack entries used to share
 * the view model; snackBarUtil goes only to the main, sender and service screens.
 */
fun NavGraphBuilder.addCreateConsignmentNavGraph(
    navController: NavController,
    snackBarUtil: SnackBarUtil,
) {
    // Navigating to the flow route opens the main screen, since it is the start destination; the
    // section routes are reached only from inside this graph.
    navigation(
        startDestination = CreateConsignmentScreensFlow.CreateConsignmentScreen.route,
        route = CreateConsignmentScreensFlow.CreateConsignmentFlow.route
    ) {
        // Entering a screen slides it in from the start edge over 500 ms, and popping it slides it
        // out toward the end edge; exit and popEnter transitions are not set for any screen in
        // this graph.
        val enterTransitionAnimation: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
            { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(500)) }

        val exitTransitionAnimation: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
            { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End, tween(500)) }

        composable(
            route = CreateConsignmentScreensFlow.CreateConsignmentScreen.route,
            enterTransition = enterTransitionAnimation,
            popExitTransition = exitTransitionAnimation
        ) {
            // With no owner given, the view model is scoped to this screen's own back stack entry;
            // the section screens ask for it through that entry and so get this same instance.
            val vm = hiltViewModel<CreateConVm>()

            // Consignment handed over by the previous screen through its SavedStateHandle
            val parcelableCon =
                navController.previousBackStackEntry?.savedStateHandle?.get<ConModel>(key = "CONSIGNMENT")

            // Keyed on the handed-over consignment, so the view model is seeded once per distinct
            // value rather than on every recomposition. A null value means a fresh consignment,
            // and the view model is left as created. The consignment is taken off the previous
            // entry once used, so coming back from a section does not seed the form again over
            // the driver's edits.
            LaunchedEffect(parcelableCon) {
                if (parcelableCon != null) {
                    vm.initializeWithConsignment(parcelableCon)
                    // After removal, a later recomposition reads null, so the effect restarts with
                    // a null key and only logs; for example, returning from the sender section
                    // leaves the form as edited.
                    navController.previousBackStackEntry?.savedStateHandle?.remove<ConModel>("CONSIGNMENT")
                }
                // This logs on every launch of the effect, including the null case.
                Log.d("conTest", "$parcelableCon")
            }

            CreateConsignmentScreen(vm, snackBarUtil) { effect ->
                when (effect) {
                    is CreateConMainScreenContract.Effect.NavigationEffect.BackToConsListScreen -> {
                        // Popping the main entry ends its view model store, so the form state
                        // shared with the sections goes with it.
                        navController.popBackStack()
                    }

                    CreateConMainScreenContract.Effect.NavigationEffect.NavigateToSenderInformationScreen -> {
                        // The sender, receiver and service sections are opened with a plain
                        // navigate, which pushes them directly on top of the main screen.
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentSenderSection.route)
                    }

                    CreateConMainScreenContract.Effect.NavigationEffect.NavigateToReceiverInformationScreen -> {
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentReceiverSection.route)
                    }

                    CreateConMainScreenContract.Effect.NavigationEffect.NavigateToConsignmentInformationScreen -> {
                        // The empty options block sets nothing, so this behaves like the plain
                        // navigate calls around it.
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentParcelSection.route) {}
                    }

                    CreateConMainScreenContract.Effect.NavigationEffect.NavigateToConsignmentServiceScreen -> {
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentServiceSection.route)
                    }
                }
            }
        }

        composable(
            route = CreateConsignmentScreensFlow.CreateConsignmentSenderSection.route,
            enterTransition = enterTransitionAnimation,
            popExitTransition = exitTransitionAnimation
        ) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                // getBackStackEntry throws if the main screen's route is not on the back stack, so
                // a section can only be shown while the main screen sits below it; remember limits
                // the lookup to once per section entry.
                navController.getBackStackEntry(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
            }
            // Passing the main entry as owner returns the main screen's CreateConVm rather than a
            // new one scoped to this section.
            val vm = hiltViewModel<CreateConVm>(parentEntry)
            SenderSectionScreen(vm, snackBarUtil) { effect ->
                when (effect) {
                    is SenderSectionScreenContract.Effect.NavigationEffect.NavigateBackToCreateConsignmentScreen -> {
                        navController.popBackStack()
                    }

                    is SenderSectionScreenContract.Effect.NavigationEffect.NavigateToReceiverSectionScreen -> {
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentReceiverSection.route) {
                            // Because popUpTo is not inclusive, the main screen is kept: a stack
                            // of Main, Sender becomes Main, Receiver, and going back from the
                            // receiver lands on the main form, not the sender.
                            popUpTo(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
                        }
                    }
                }
            }
        }

        composable(
            route = CreateConsignmentScreensFlow.CreateConsignmentReceiverSection.route,
            enterTransition = enterTransitionAnimation,
            popExitTransition = exitTransitionAnimation
        ) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
            }
            val vm = hiltViewModel<CreateConVm>(parentEntry)
            ReceiverSectionScreen(vm) { effect ->
                when (effect) {
                    is ReceiverSectionScreenContract.Effect.NavigationEffect.NavigateBackToCreateConsignmentScreen -> {
                        navController.popBackStack()
                    }

                    is ReceiverSectionScreenContract.Effect.NavigationEffect.NavigateToServiceDetailSectionScreen -> {
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentServiceSection.route) {
                            // This is the same replacement as the sender step, so a stack of Main,
                            // Receiver becomes Main, Service.
                            popUpTo(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
                        }
                    }
                }
            }
        }

        composable(
            route = CreateConsignmentScreensFlow.CreateConsignmentParcelSection.route,
            enterTransition = enterTransitionAnimation,
            popExitTransition = exitTransitionAnimation
        ) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
            }
            val vm = hiltViewModel<CreateConVm>(parentEntry)
            ParcelSectionScreen(vm) { effect ->
                when (effect) {
                    is ParcelScreenContract.Effect.NavigationEffect.NavigateBackToCreateConsignmentScreen -> {
                        navController.popBackStack()
                    }

                    is ParcelScreenContract.Effect.NavigationEffect.NavigateToSenderSectionScreen -> {
                        navController.navigate(CreateConsignmentScreensFlow.CreateConsignmentSenderSection.route) {
                            // The parcel section leads on to the sender section, giving the chain
                            // parcel, sender, receiver, service, where each step leaves only one
                            // section above the main screen.
                            popUpTo(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
                        }
                    }
                }
            }
        }

        composable(
            route = CreateConsignmentScreensFlow.CreateConsignmentServiceSection.route,
            enterTransition = enterTransitionAnimation,
            popExitTransition = exitTransitionAnimation
        ) { backStackEntry ->
            val parentEntry = remember(backStackEntry) {
                navController.getBackStackEntry(CreateConsignmentScreensFlow.CreateConsignmentScreen.route)
            }
            val vm = hiltViewModel<CreateConVm>(parentEntry)
            ServiceSectionScreen(vm, snackBarUtil) { effect ->
                when (effect) {
                    is ServiceSectionScreenContract.Effect.NavigationEffect.NavigateToCreateConMainScreen -> {
                        // Going back to the main form is the service section's only effect; there
                        // is no onward step from here.
                        navController.popBackStack()
                    }
                }
            }
        }
    }
}
