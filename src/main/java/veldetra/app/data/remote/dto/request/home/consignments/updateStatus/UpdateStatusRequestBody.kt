/*
 * Describes the status-update body: an orderStatus object naming the consignment, the new
 * sendStatus, the user and a location.
 */
package veldetra.app.data.remote.dto.request.home.consignments.updateStatus

import com.google.gson.annotations.SerializedName

data class UpdateStatusRequestBody(
    @SerializedName("orderStatus")
    val orderStatus: OrderStatus
)

data class OrderStatus(
    @SerializedName("consignmentNo")
    val consignmentNo: String,
    @SerializedName("sendStatus")
    val sendStatus: String,
    @SerializedName("user")
    val user: String,
    @SerializedName("geo")
    val geo: Geo,
    @SerializedName("receiverFrom")
    val receiverFrom: String?
)

/**
 * The longitude key here is "long", unlike the "lng" of the pickup GeoDto, so the two types cannot
 * stand in for each other.
 */
data class Geo(
    @SerializedName("lat")
    val lat: String,
    @SerializedName("long")
    val long: String
)
