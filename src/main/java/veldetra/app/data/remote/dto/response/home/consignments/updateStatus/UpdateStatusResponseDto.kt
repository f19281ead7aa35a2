/*
 * Carries the status-update answer as a result flag and a message, which are false and empty text
 * when absent.
 */
package veldetra.app.data.remote.dto.response.home.consignments.updateStatus

import com.google.gson.annotations.SerializedName

data class UpdateStatusResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)
