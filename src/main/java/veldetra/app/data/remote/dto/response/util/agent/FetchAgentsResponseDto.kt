/*
 * Gson shape of the agents response; agents arrive inside a nullable objects wrapper, not a bare
 * array.
 */
package veldetra.app.data.remote.dto.response.util.agent

import com.google.gson.annotations.SerializedName

data class FetchAgentsResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val agentsDtoList: ObjectsDtoModel?
)
