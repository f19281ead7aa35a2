package veldetra.app.data.remote.dto.request.home.consignments.pickupRequest

import com.google.gson.annotations.SerializedName

/**
 * Sent as the "request" part of the pickup request; the signature and the attachments travel as
 * parts of their own.
 */
data class PickupRequestJsonDto(
    @SerializedName("cn")
    val cn: CnRequestModelDto,
    @SerializedName("sender")
    val sender: CustomerRequestDto,
    @SerializedName("receiver")
    val receiver: CustomerRequestDto,
    @SerializedName("pickupMan")
    val pickupMan: String,
    @SerializedName("awb")
    val awb: AwbRequestDtoModel
)
