/*
 * Wraps the JSON "list" of customers; a missing list reads as empty.
 */
package veldetra.app.data.remote.dto.response.util.customers

import com.google.gson.annotations.SerializedName

data class ObjectsDtoModel(
    @SerializedName("list")
    val list: List<CustomerDto> = emptyList()
)
