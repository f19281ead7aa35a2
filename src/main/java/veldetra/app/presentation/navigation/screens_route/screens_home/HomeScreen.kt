package veldetra.app.presentation.navigation.screens_route.screens_home

/**
 * Routes of the nested graphs behind the tabs of the navigation bar.
 */
sealed class HomeScreen(val route: String) {
    object ConsignmentsNavItemFlow : HomeScreen("consignments_nav_item_flow")
    object AnnouncementNavItemFlow : HomeScreen("announcement_nav_item_flow")
    object ReportsNavItemFlow : HomeScreen("reports_nav_item_flow")
    object ProfileNavItemFlow : HomeScreen("profile_nav_item_flow")
}
