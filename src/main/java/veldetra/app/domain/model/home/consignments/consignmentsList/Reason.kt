/*
 * An id and title pair for one item reason; it is Serializable for ItemDetail.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

data class Reason(
    val id: String = "",
    val title: String = ""
) : java.io.Serializable
