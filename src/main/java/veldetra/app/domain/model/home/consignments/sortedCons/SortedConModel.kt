package veldetra.app.domain.model.home.consignments.sortedCons

/**
 * The saved position of one consignment in a sheet.
 */
data class SortedConModel(
    val consignmentType: Int = 0,
    val consignmentNumber: String = "",
    val sortingNumber: Int = 0
)
