/*
 * Carries the single wage text of a withdraw request.
 */
package veldetra.app.data.remote.dto.request.profile.withdraw

import com.google.gson.annotations.SerializedName

data class WithdrawRequestBody(
    @SerializedName("wage")
    val wage: String
)
