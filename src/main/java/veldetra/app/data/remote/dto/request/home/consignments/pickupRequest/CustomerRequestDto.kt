/*
 * Describes one party of a pickup request; PickupRequestJsonDto uses this same type for both
 * sender and receiver.
 */
package veldetra.app.data.remote.dto.request.home.consignments.pickupRequest

import com.google.gson.annotations.SerializedName

/**
 * Only geo is nullable. With Gson's default settings, a null geo is left out of the JSON rather
 * than sent as null.
 */
data class CustomerRequestDto(
    @SerializedName("userNo")
    val userNo: String,
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("nationalCode")
    val nationalCode: String,
    @SerializedName("companyName")
    val companyName: String,
    @SerializedName("telephone")
    val telephone: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("cityNo")
    val cityNo: String,
    @SerializedName("postCode")
    val postCode: String,
    @SerializedName("geo")
    val geo: GeoDto?
)
