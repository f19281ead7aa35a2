/*
 * Holds a point as lat and lng text. Both default to empty text, so GeoDto() needs no arguments.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

data class GeoDto(
    @SerializedName("lat")
    val lat: String = "",
    @SerializedName("lng")
    val lng: String = ""
)
