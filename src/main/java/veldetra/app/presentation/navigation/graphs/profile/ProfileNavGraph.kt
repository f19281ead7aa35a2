/*
 * Registers the profile section as a nested navigation graph, with the profile screen as its entry
 * and five sub-screens reachable from it. Each destination builds its screen with a Hilt-provided
 * view model and the shared SnackBarUtil, and turns the screen's navigation effects into
 * NavController calls. Forward effects push a sub-screen route, each sub-screen's back effect pops
 * the stack, and the profile screen's BackToHomeScreen effect moves to the login flow. Every
 * callback acts on the navController passed in, so it must be the controller of the NavHost that
 * holds this graph.
 */
package veldetra.app.presentation.navigation.graphs.profile

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_auth.AuthScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow.ConsignmentsScreensFlow
import veldetra.app.presentation.navigation.screens_route.screens_home.profileFlow.ProfileScreensFlow
import veldetra.app.presentation.screens.main.profile.account.composable.AccountScreen
import veldetra.app.presentation.screens.main.profile.account.contract.AccountScreenContract
import veldetra.app.presentation.screens.main.profile.changePassword.composable.ChangePasswordScreen
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract
import veldetra.app.presentation.screens.main.profile.messages.composable.MessagesScreen
import veldetra.app.presentation.screens.main.profile.messages.contract.MessagesScreenContract
import veldetra.app.presentation.screens.main.profile.profile.composable.ProfileScreen
import veldetra.app.presentation.screens.main.profile.profile.contract.ProfileScreenContract
import veldetra.app.presentation.screens.main.profile.support.composable.CustomerSupportScreen
import veldetra.app.presentation.screens.main.profile.support.contract.SupportScreenContract
import veldetra.app.presentation.screens.main.profile.wallet.composable.WalletScreen
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract

/**
 * navController and snackBarUtil are captured by every destination lambda below, so all these
 * screens share one controller and one snackbar helper.
 */
fun NavGraphBuilder.addProfileNavGraph(
    navController: NavController,
    snackBarUtil: SnackBarUtil,
) {
    // Navigating to HomeScreen.ProfileNavItemFlow.route opens this nested graph at its start
    // destination, the profile screen.
    navigation(
        route = HomeScreen.ProfileNavItemFlow.route,
        startDestination = ProfileScreensFlow.ProfileScreen.route
    ) {
        // Inside a composable destination, hiltViewModel() is scoped to that destination's back
        // stack entry, so the view model outlives recomposition and is cleared when the entry is
        // popped.
        composable(route = ProfileScreensFlow.ProfileScreen.route, content = {

            ProfileScreen(
                profileVm = hiltViewModel(),
                snackBarUtil = snackBarUtil,
                onNavigate = { navigateTo ->
                    when (navigateTo) {

                        is ProfileScreenContract.Effect.Navigation.BackToHomeScreen -> {
                            // Although the effect is named BackToHomeScreen, this branch pushes
                            // the login flow route.
                            navController.navigate(AuthScreen.LoginFlow.route) {
                                // Before login is pushed, every back stack entry down to and
                                // including the consignments list is removed.
                                popUpTo(ConsignmentsScreensFlow.ConsignmentsList.route) {
                                    inclusive = true
                                }
                            }
                        }

                        is ProfileScreenContract.Effect.Navigation.ToAccountScreen -> {
                            // Pushes the account screen on top of the profile entry, so the
                            // account screen's later popBackStack lands back here.
                            navController.navigate(ProfileScreensFlow.AccountScreen.route)
                        }

                        // This branch and the ones after it compare the effect by equality, while
                        // the two branches above test its type with is.
                        ProfileScreenContract.Effect.Navigation.ToWalletScreen -> {
                            navController.navigate(ProfileScreensFlow.WalletScreen.route)
                        }

                        ProfileScreenContract.Effect.Navigation.ToChangePasswordScreen -> {
                            navController.navigate(ProfileScreensFlow.ChangePasswordScreen.route)
                        }

                        ProfileScreenContract.Effect.Navigation.ToCustomerSupportScreen -> {
                            navController.navigate(ProfileScreensFlow.CustomerSupportScreen.route)
                        }

                        ProfileScreenContract.Effect.Navigation.ToMessagesScreen -> {
                            navController.navigate(ProfileScreensFlow.MessagesScreen.route)
                        }

                    }
                }

            )
        })

        // Each sub-screen below follows the same pattern: a view model scoped to its own entry,
        // the shared snackbar helper, and one back effect handled by popping the stack.
        composable(route = ProfileScreensFlow.AccountScreen.route, content = {

            AccountScreen(
                accountVm = hiltViewModel(),
                snackBarUtil = snackBarUtil,
                onNavigate = { navigateTo ->
                    when (navigateTo) {
                        is AccountScreenContract.Effect.Navigation.BackToProfileScreen -> {
                            // popBackStack removes only the top entry, which is this screen. When
                            // the screen was reached through the navigate calls above, that
                            // returns to the profile screen.
                            navController.popBackStack()
                        }
                    }
                }
            )
        })

        composable(route = ProfileScreensFlow.WalletScreen.route, content = {

            WalletScreen(
                walletVm = hiltViewModel(),
                snackBarUtil = snackBarUtil,
                onNavigate = { navigateTo ->
                    when (navigateTo) {
                        is WalletScreenContract.Effect.Navigation.BackToProfileScreen -> {
                            navController.popBackStack()
                        }
                    }
                }
            )
        })

        composable(route = ProfileScreensFlow.ChangePasswordScreen.route, content = {

            ChangePasswordScreen(
                changePasswordVm = hiltViewModel(),
                snackBarUtil = snackBarUtil,
                onNavigate = { navigateTo ->
                    when (navigateTo) {
                        is ChangePasswordContract.Effect.Navigation.BackToProfileScreen -> {
                            navController.popBackStack()
                        }
                    }
                }
            )
        })

        composable(route = ProfileScreensFlow.MessagesScreen.route, content = {

            MessagesScreen(
                messagesVm = hiltViewModel(),
                snackBarUtil = snackBarUtil,
                onNavigate = { navigateTo ->
                    when (navigateTo) {
                        is MessagesScreenContract.Effect.Navigation.BackToProfileScreen -> {
                            navController.popBackStack()
                        }
                    }
                }
            )
        })

        // This screen's callback is named onNavigateRequest rather than onNavigate, but its effect
        // is handled the same way.
        composable(route = ProfileScreensFlow.CustomerSupportScreen.route, content = {

            CustomerSupportScreen(
                supportVm = hiltViewModel(),
                snackBarUtil = snackBarUtil,
                onNavigateRequest = { navigateTo ->
                    when (navigateTo) {
                        is SupportScreenContract.Effect.Navigation.BackToProfileScreen -> {
                            // This is the same single-entry pop as in the other sub-screens,
                            // returning to the entry beneath it.
                            navController.popBackStack()
                        }
                    }
                }
            )
        })
    }
}
