/*
 * Gson body of a withdraw reply; a key missing from the JSON keeps false or empty.
 */
package veldetra.app.data.remote.dto.response.profile.withdraw

import com.google.gson.annotations.SerializedName

data class WithdrawResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)
