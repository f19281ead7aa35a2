/*
 * Pickup coordinates as strings; both fields are required.
 */
package veldetra.app.domain.model.home.consignments.pickupModel

data class Geo(
    val lat: String,
    val lng: String
)
