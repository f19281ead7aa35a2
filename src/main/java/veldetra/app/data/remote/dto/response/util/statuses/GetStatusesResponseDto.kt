/*
 * Gson shape of a statuses response: a result flag, a message, and a nullable "objects" wrapper
 * that holds the status list.
 */
package veldetra.app.data.remote.dto.response.util.statuses

import com.google.gson.annotations.SerializedName

data class GetStatusesResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val statusDtoList: ObjectsDtoModel?
)
