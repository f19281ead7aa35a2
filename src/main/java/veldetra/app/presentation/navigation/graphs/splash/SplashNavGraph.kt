/*
 * Registers the splash destination directly on the caller's builder. A navigation effect from its
 * view model decides whether the driver goes to the login flow or to the consignments tab. In both
 * cases the splash entry is popped inclusively, so Back never returns to it.
 */
package veldetra.app.presentation.navigation.graphs.splash

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_auth.AuthScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.navigation.screens_route.screens_splash.SplashScreens
import veldetra.app.presentation.screens.login.splash.SplashScreen
import veldetra.app.presentation.screens.login.splash.SplashScreenContract
import veldetra.app.presentation.screens.login.splash.SplashScreenVM

/**
 * The start destination: the splash leaves the back stack once it sends the driver to login or
 * home.
 */
fun NavGraphBuilder.addSplashNavGraph(navController: NavController, snackBarUtil: SnackBarUtil) {
    composable(SplashScreens.SplashScreen.route) {
        SplashScreen(
            splashScreenVm = hiltViewModel<SplashScreenVM>(),
            snackBarUtil = snackBarUtil
        ) { navigationEffect ->
            val destination = when (navigationEffect) {
                // The when is an expression, so it must be exhaustive; a new navigation effect
                // needs a destination here before this compiles.
                SplashScreenContract.Effect.Navigation.ToLoginScreen -> AuthScreen.LoginFlow.route
                SplashScreenContract.Effect.Navigation.ToMainScreen -> HomeScreen.ConsignmentsNavItemFlow.route
            }
            navController.navigate(destination) {
                popUpTo(SplashScreens.SplashScreen.route) { inclusive = true }
            }
        }
    }
}
