/*
 * The status list reply, holding the statuses a driver may choose from.
 */
package veldetra.app.domain.model.home.consignments.consignmentDetail.statusList

data class FetchStatusListResponseModel(
    val result: Boolean = false,
    val message: String = "",
    val statusList: List<StatusModel> = emptyList()
)
