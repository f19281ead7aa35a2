/*
 * Route of the only screen in the pickup announcement flow.
 */
package veldetra.app.presentation.navigation.screens_route.screens_home.announcemnetFlow

sealed class PickupAnnouncementScreensFlow(val route: String) {
    object PickupAnnouncementScreen : PickupAnnouncementScreensFlow("pickup_announcement_screen")
}
