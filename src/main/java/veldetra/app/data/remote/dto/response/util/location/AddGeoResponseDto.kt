/*
 * Holds the result flag and optional message that Gson reads from a geo-add response.
 */
package veldetra.app.data.remote.dto.response.util.location

import com.google.gson.annotations.SerializedName

data class AddGeoResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String? = null,
)
