/*
 * A pickup submission's outcome: result and message.
 */
package veldetra.app.domain.model.home.consignments.pickupModel

data class PickupResponseModel(
    val result: Boolean = false,
    val message: String = ""
)
