/*
 * Route strings for creating a consignment. One names the nested graph and one names the main
 * form. The remaining four name one section form each, for sender, receiver, parcel and service
 * details. Registering and navigating must use the same objects.
 */
package veldetra.app.presentation.navigation.screens_route.screens_home.consignmentsFlow

sealed class CreateConsignmentScreensFlow(val route: String) {
    // Route of the nested create-consignment graph
    object CreateConsignmentFlow : CreateConsignmentScreensFlow("create_consignment_flow")
    object CreateConsignmentScreen : CreateConsignmentScreensFlow("create_consignment_screen")
    object CreateConsignmentSenderSection : CreateConsignmentScreensFlow("create_consignment_sender_section")
    object CreateConsignmentReceiverSection : CreateConsignmentScreensFlow("create_consignment_receiver_section")
    object CreateConsignmentParcelSection : CreateConsignmentScreensFlow("create_consignment_parcel_section")
    object CreateConsignmentServiceSection : CreateConsignmentScreensFlow("create_consignment_service_section")
}
