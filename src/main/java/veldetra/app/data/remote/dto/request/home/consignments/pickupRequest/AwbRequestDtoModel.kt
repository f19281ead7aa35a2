/*
 * Wraps a list of package texts under "packageModel"; it is sent as the awb part of a pickup
 * request.
 */
package veldetra.app.data.remote.dto.request.home.consignments.pickupRequest

import com.google.gson.annotations.SerializedName

data class AwbRequestDtoModel(
    @SerializedName("packageModel")
    val packageModel: List<String>
)
