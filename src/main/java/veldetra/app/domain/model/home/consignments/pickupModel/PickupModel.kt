/*
 * One full pickup request: parcel, both parties, pickup man, package numbers, and Base64 signature
 * and attachments.
 */
package veldetra.app.domain.model.home.consignments.pickupModel

data class PickupModel(
    val cn: CnModel,
    val sender: CustomerModel,
    val receiver: CustomerModel,
    val pickupMan: String,
    val awb: Awb,
    val signatureBase64String: String,
    val attachmentsBase64: String
)
