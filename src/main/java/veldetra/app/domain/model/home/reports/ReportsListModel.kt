/*
 * A reports reply whose counts sit in a nested ReportsModel.
 */
package veldetra.app.domain.model.home.reports

/**
 * If reports is missing, every count reads as an empty string instead of zero.
 */
data class ReportsListModel(
    val result: Boolean = false,
    val message: String = "",
    val reports: ReportsModel = ReportsModel()
)

/**
 * Consignment counts of the chosen date range.
 */
data class ReportsModel(
    val total: String = "",
    val cancelled: String = "",
    val returned: String = "",
    val delay: String = "",
    val onTime: String = ""
)
