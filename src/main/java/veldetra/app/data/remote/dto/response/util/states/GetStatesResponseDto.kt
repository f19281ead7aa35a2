/*
 * Gson shape of the states reply, where the states are nested under objects and then list, the
 * same layout as the cities reply.
 */
package veldetra.app.data.remote.dto.response.util.states

import com.google.gson.annotations.SerializedName

/**
 * "objects" is read into stateList, so the states are found at stateList.list.
 */
data class GetStatesResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val stateList: StateListDto = StateListDto()
)

data class StateListDto(
    @SerializedName("list")
    val list: List<StateDto> = emptyList()
)

data class StateDto(
    @SerializedName("no")
    val no: String = "",
    @SerializedName("name")
    val name: String = ""
)
