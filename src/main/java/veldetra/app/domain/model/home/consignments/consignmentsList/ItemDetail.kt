/*
 * One item line of a consignment. qty is a string, and reason lists the reasons attached to the
 * item.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

data class ItemDetail(
    val name: String = "",
    val oId: String = "",
    val pId: String = "",
    val qty: String = "",
    val reason: List<Reason> = emptyList()
) : java.io.Serializable
