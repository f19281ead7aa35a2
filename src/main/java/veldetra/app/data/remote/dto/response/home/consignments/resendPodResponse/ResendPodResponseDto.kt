/*
 * Carries the resend-pod answer as a result flag and a message, which default to false and empty
 * text.
 */
package veldetra.app.data.remote.dto.response.home.consignments.resendPodResponse

import com.google.gson.annotations.SerializedName

data class ResendPodResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)
