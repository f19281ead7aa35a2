/*
 * Route strings for the profile tab's screens; a destination is registered and navigated to by the
 * same string, so renaming a route here changes it in both places.
 */
package veldetra.app.presentation.navigation.screens_route.screens_home.profileFlow

sealed class ProfileScreensFlow(val route: String) {
    object ProfileScreen : ProfileScreensFlow("profile_screen")
    object AccountScreen : ProfileScreensFlow("account_screen")
    object WalletScreen : ProfileScreensFlow("wallet_screen")
    object ChangePasswordScreen : ProfileScreensFlow("change_password_screen")
    object CustomerSupportScreen : ProfileScreensFlow("customer_support_screen")
    object MessagesScreen : ProfileScreensFlow("messages_screen")
}
