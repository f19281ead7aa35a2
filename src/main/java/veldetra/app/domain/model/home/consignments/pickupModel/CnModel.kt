package veldetra.app.domain.model.home.consignments.pickupModel

/**
 * The parcel part of a pickup request, built from the create-consignment form. The request sent to
 * the server reads it under its own field names (boxId, assignedPieces, ...), given below.
 */
data class CnModel(
    val width: String,
    val length: String,
    val height: String,
    val weight: String,
    val type: String,
    val items: String,
    val contents: List<String>,
    val reference: String,
    val description: String,
    val service: String,
    val paymentType: String,
    val value: String,
    val cod: String,
    val packaging: String,
    val tax: String,
    val extraFrom: String,
    val extraTo: String,
    val signatureName: String
) {
    val boxId: String get() = type
    val assignedPieces: String get() = items
    val content: List<String> get() = contents
    val referenceId: String get() = reference
    val note: String get() = description
    val invValue: String get() = cod
    val packing: String get() = packaging
    val extraService: String get() = tax
    val paymentTerm: String get() = paymentType
}
