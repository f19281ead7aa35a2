/*
 * Gson shape of the time-window reply. Its windows come from a top-level "list" key, and each
 * window carries its start and end times as plain strings.
 */
package veldetra.app.data.remote.dto.response.util.timeWindow

import com.google.gson.annotations.SerializedName

/**
 * list is empty, not null, when the key is missing, so callers can iterate it without a null
 * check.
 */
data class FetchTimeWindowResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("list")
    val list: List<TimeWindowDto> = emptyList()
)

/**
 * typeId is the sheet type (ConsignmentType.id) the window belongs to.
 */
data class TimeWindowDto(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("typeId")
    val typeId: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("start")
    val start: String = "",
    @SerializedName("end")
    val end: String = ""
)
