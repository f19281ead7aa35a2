/*
 * Route strings for the consignment tab's screens; each destination is registered under its
 * object's route and reached by navigating to that same string, so both sides must use the object.
 */
package veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow

sealed class ConsignmentsScreensFlow(val route: String) {
    object ConsignmentsList : ConsignmentsScreensFlow("consignments_list_screen")
    object mapsRunsheet : ConsignmentsScreensFlow("maps_runsheet_screen")
    object GroupDelivery : ConsignmentsScreensFlow("group_delivery_screen")
    object Manifest : ConsignmentsScreensFlow("manifest_screen")
    object ConsignmentDetail : ConsignmentsScreensFlow("consignment_detail_screen")
    object CustomerOtp : ConsignmentsScreensFlow("customer_otp_screen")
}
