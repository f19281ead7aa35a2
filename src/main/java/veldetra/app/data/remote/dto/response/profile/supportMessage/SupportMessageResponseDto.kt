/*
 * Gson body of a support-message reply; a key missing from the JSON keeps its default of false or
 * empty.
 */
package veldetra.app.data.remote.dto.response.profile.supportMessage

import com.google.gson.annotations.SerializedName

data class SupportMessageResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)
