/*
 * Carries the optional geo of a CustomerRequestDto as lat and lng text.
 */
package veldetra.app.data.remote.dto.request.home.consignments.pickupRequest

import com.google.gson.annotations.SerializedName

data class GeoDto(
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String
)
