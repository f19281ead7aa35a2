package veldetra.app.data.remote.dto.response.home.other

import com.google.gson.annotations.SerializedName

/**
 * accountStatus 0 enables the account, 1 disables it.
 */
data class DisableEnableRequest(
    @SerializedName("userNo")
    val userNo: String,
    @SerializedName("accountStatus")
    val accountStatus: Int
)
