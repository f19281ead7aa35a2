/*
 * A sheet reply whose objects hold the consignments and their time groups.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

data class ConsignmentsListModel(
    val result: Boolean = false,
    val message: String = "",
    val objects: Objects = Objects()
)
