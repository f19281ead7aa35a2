/*
 * Registers the login graph under LoginFlow's route, starting at phone-number entry. The entry
 * screen reports its choice through a callback: it either opens the OTP screen with the phone
 * number appended to the route, or opens the user-name screen. Both login screens call
 * navigateToHome once they succeed. All three screens share the caller's SnackBarUtil and get
 * their view models from Hilt, scoped to their own back stack entry.
 */
package veldetra.app.presentation.navigation.graphs.auth

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.navigation.screens_route.screens_auth.AuthScreen
import veldetra.app.presentation.navigation.screens_route.screens_home.HomeScreen
import veldetra.app.presentation.screens.login.otp.PhoneNumberOTPScreen
import veldetra.app.presentation.screens.login.otp.VerifyOtpVM
import veldetra.app.presentation.screens.login.phoneNumber.OtpResultEffect
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberEntryVM
import veldetra.app.presentation.screens.login.phoneNumber.PhoneNumberLoginEntryScreen
import veldetra.app.presentation.screens.login.phoneNumber.UserNameLoginEffect
import veldetra.app.presentation.screens.login.username_password.UserNameLoginScreen
import veldetra.app.presentation.screens.login.username_password.UserNameLoginVm

/**
 * The same name appears in the OTP route pattern and in the argument lookup; if the two differ,
 * the screen reads null and gets an empty number.
 */
private const val PHONE_NUMBER = "phoneNumber"

/**
 * The login flow: phone number, then its OTP, or user name and password. A successful login
 * opens the consignments tab and removes the whole flow from the back stack.
 */
fun NavGraphBuilder.addAuthNavGraph(navController: NavController, snackBarUtil: SnackBarUtil) {

    fun navigateToHome() {
        navController.navigate(HomeScreen.ConsignmentsNavItemFlow.route) {
            // The inclusive pop removes the nested graph with every login screen on it, so Back
            // from the consignments tab cannot return to a login screen.
            popUpTo(AuthScreen.LoginFlow.route) { inclusive = true }
        }
    }

    navigation(
        startDestination = AuthScreen.PhoneNumberEntryScreen.route,
        route = AuthScreen.LoginFlow.route
    ) {
        composable(AuthScreen.PhoneNumberEntryScreen.route) {
            PhoneNumberLoginEntryScreen(
                phoneNumberEntryVm = hiltViewModel<PhoneNumberEntryVM>(),
                snackBarUtil = snackBarUtil
            ) { navigationEffect ->
                when (navigationEffect) {
                    is OtpResultEffect ->
                        navController.navigate(AuthScreen.PhoneNumberOtpScreen.route + "/" + navigationEffect.phoneNumber)

                    // Opens the user-name screen above the entry screen, so Back returns to
                    // phone-number entry.
                    UserNameLoginEffect -> navController.navigate(AuthScreen.UserNameLoginScreen.route)
                }
            }
        }

        // A route such as phone_number_otp_screen/12345 gives phoneNumber "12345"; a missing
        // argument bundle or value becomes an empty string.
        composable(
            route = AuthScreen.PhoneNumberOtpScreen.route + "/{$PHONE_NUMBER}",
            arguments = listOf(navArgument(PHONE_NUMBER) { type = NavType.StringType })
        ) { backStackEntry ->
            PhoneNumberOTPScreen(
                phoneNumber = backStackEntry.arguments?.getString(PHONE_NUMBER).orEmpty(),
                verifyOtpVM = hiltViewModel<VerifyOtpVM>(),
                snackBarUtil = snackBarUtil
            ) { navigateToHome() }
        }

        // Reached only through UserNameLoginEffect; a successful login leaves the flow the same
        // way the OTP path does.
        composable(AuthScreen.UserNameLoginScreen.route) {
            UserNameLoginScreen(
                userNameLoginVm = hiltViewModel<UserNameLoginVm>(),
                snackBarUtil = snackBarUtil
            ) { navigateToHome() }
        }
    }
}
