package veldetra.app.presentation.navigation.screens_route.screens_auth

sealed class AuthScreen(val route: String) {
    // Route of the nested login graph
    object LoginFlow : AuthScreen("login_flow")
    object PhoneNumberEntryScreen : AuthScreen("phone_number_entry_screen")
    // Takes the phone number as "/{phoneNumber}"
    object PhoneNumberOtpScreen : AuthScreen("phone_number_otp_screen")
    object UserNameLoginScreen : AuthScreen("user_name_login_screen")
}
