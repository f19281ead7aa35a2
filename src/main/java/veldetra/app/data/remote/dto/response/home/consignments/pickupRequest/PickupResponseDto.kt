/*
 * Carries the pickup answer's result flag and message, which are false and empty text when their
 * keys are missing.
 */
package veldetra.app.data.remote.dto.response.home.consignments.pickupRequest

import com.google.gson.annotations.SerializedName

data class PickupResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)
