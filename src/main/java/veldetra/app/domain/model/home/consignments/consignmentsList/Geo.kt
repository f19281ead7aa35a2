/*
 * Coordinates kept as strings; it is Serializable so a Customer holding it serializes.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

data class Geo(
    val lat: String = "",
    val lng: String = ""
) : java.io.Serializable
