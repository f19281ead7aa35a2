/*
 * Wraps the JSON "list" of agents; a missing list reads as empty.
 */
package veldetra.app.data.remote.dto.response.util.agent

import com.google.gson.annotations.SerializedName

data class ObjectsDtoModel(
    @SerializedName("list")
    val list: List<AgentDto> = emptyList()
)
