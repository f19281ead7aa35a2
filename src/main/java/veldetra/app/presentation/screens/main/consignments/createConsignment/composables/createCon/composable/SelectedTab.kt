package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

/** The two tabs under a status or a new consignment: the customer's signature and the pictures. */
enum class SelectedTab {
    SIGNATURE,
    ATTACHMENTS
}
