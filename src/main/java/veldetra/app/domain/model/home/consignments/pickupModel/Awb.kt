/*
 * The package numbers of a pickup, given as plain strings.
 */
package veldetra.app.domain.model.home.consignments.pickupModel

data class Awb(
    val packageModel: List<String>
)
