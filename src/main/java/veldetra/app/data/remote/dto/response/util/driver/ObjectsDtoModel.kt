/*
 * Wraps the JSON "list" of drivers; a missing list reads as empty.
 */
package veldetra.app.data.remote.dto.response.util.driver

import com.google.gson.annotations.SerializedName

data class ObjectsDtoModel(
    @SerializedName("list")
    val list: List<DriverDto> = emptyList()
)
