/*
 * Carries the single consignment number that a resend-pod call acts on.
 */
package veldetra.app.data.remote.dto.request.home.consignments.resendPod

import com.google.gson.annotations.SerializedName

data class ResendPodRequest(
    @SerializedName("cnNo")
    val cnNo: String
)
