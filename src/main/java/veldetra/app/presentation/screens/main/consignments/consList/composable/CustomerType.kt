package veldetra.app.presentation.screens.main.consignments.consList.composable

/**
 * Whose details a row, signature pad or section shows: the consignment's sender or its receiver.
 */
enum class CustomerType {
    SENDER,
    RECEIVER
}
