/*
 * A consignee search result: the found consignees, empty by default.
 */
package veldetra.app.domain.model.home.consignments.consignee

data class SearchConsigneeResponse(
    val result: Boolean = false,
    val message: String = "",
    val consignees: List<ConsigneeModel> = emptyList()
)
