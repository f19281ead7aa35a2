/*
 * Carries the answer to enabling or disabling an account as a result flag and a message, with
 * false and empty defaults.
 */
package veldetra.app.data.remote.dto.response.home.other

import com.google.gson.annotations.SerializedName

data class DisableEnableResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)
