/*
 * Gson target for a version-check reply: a success flag, a message and an objects payload that may
 * be null.
 */
package veldetra.app.data.remote.dto.response.util.checkVersion

import com.google.gson.annotations.SerializedName

data class CheckVersionResponseDto(

    @SerializedName("result")
    val result: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("objects")
    val objects: ObjectsDto?
)
