/*
 * Gson shape of the time-difference reply. Its entries come from a top-level "list" key, not from
 * under "objects".
 */
package veldetra.app.data.remote.dto.response.util.timeDifference

import com.google.gson.annotations.SerializedName

data class FetchTimeDifferenceListDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("list")
    val list: List<TimeDifferenceDto> = emptyList()
)

/**
 * id is an Int defaulting to 0 when the key is absent.
 */
data class TimeDifferenceDto(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = ""
)
