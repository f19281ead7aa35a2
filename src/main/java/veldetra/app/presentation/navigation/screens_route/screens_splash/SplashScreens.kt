/*
 * Route of the splash screen, which is popped once it navigates away.
 */
package veldetra.app.presentation.navigation.screens_route.screens_splash

sealed class SplashScreens(val route: String) {
    object SplashScreen : SplashScreens("splash_screen")
}
