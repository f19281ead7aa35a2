/*
 * Describes the consignment part ("cn") of a pickup request: box size and weight, contents,
 * values, and the chosen service and payment term.
 */
package veldetra.app.data.remote.dto.request.home.consignments.pickupRequest

import com.google.gson.annotations.SerializedName

/**
 * Every value except content is a single text, so numbers such as weight or invValue go over the
 * wire as strings. content is a list of texts. None of the fields is nullable, so the caller must
 * supply each one.
 */
data class CnRequestModelDto(
    @SerializedName("boxId")
    val boxId: String,
    @SerializedName("width")
    val width: String,
    @SerializedName("length")
    val length: String,
    @SerializedName("height")
    val height: String,
    @SerializedName("weight")
    val weight: String,
    @SerializedName("assignedPieces")
    val assignedPieces: String,
    @SerializedName("content")
    val content: List<String>,
    @SerializedName("referenceId")
    val referenceId: String,
    @SerializedName("note")
    val note: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("invValue")
    val invValue: String,
    @SerializedName("packing")
    val packing: String,
    @SerializedName("extraService")
    val extraService: String,
    @SerializedName("extraTo")
    val extraTo: String,
    @SerializedName("extraFrom")
    val extraFrom: String,
    @SerializedName("service")
    val service: String,
    @SerializedName("paymentTerm")
    val paymentTerm: String
)
