/*
 * Wraps the JSON "list" of statuses; a missing list reads as empty.
 */
package veldetra.app.data.remote.dto.response.util.statuses

import com.google.gson.annotations.SerializedName

data class ObjectsDtoModel(
    @SerializedName("list")
    val list: List<StatusDto> = emptyList()
)
