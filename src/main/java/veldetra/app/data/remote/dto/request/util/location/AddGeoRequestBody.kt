package veldetra.app.data.remote.dto.request.util.location

import com.google.gson.annotations.SerializedName

/**
 * latLng is "lat,lng".
 */
data class AddGeoRequestBody(
    @SerializedName("accuracy")
    val accuracy: String,
    @SerializedName("latLng")
    val latLng: String,
    @SerializedName("speed")
    val speed: String,
    @SerializedName("userNo")
    val userNo: String,
    @SerializedName("versionCode")
    val versionCode: Int
)
