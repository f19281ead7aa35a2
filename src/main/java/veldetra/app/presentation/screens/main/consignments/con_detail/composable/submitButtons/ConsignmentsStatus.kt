package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons

/**
 * The sheet a consignment is on (its state), which decides the status buttons it gets.
 */
enum class ConsignmentsStatus {
    PickupSheet,
    Runsheet,
    ReturnSheet,
    NsdSheet
}
