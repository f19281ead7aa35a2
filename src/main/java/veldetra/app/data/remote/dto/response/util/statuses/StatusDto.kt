/*
 * One status entry with id, code and title, all strings defaulting to empty.
 */
package veldetra.app.data.remote.dto.response.util.statuses

import com.google.gson.annotations.SerializedName

data class StatusDto(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("title")
    val title: String = ""
)
