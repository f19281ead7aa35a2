/*
 * Sends a versionCode as an Int, not as text, together with the user number.
 */
package veldetra.app.data.remote.dto.request.util.checkVersion

import com.google.gson.annotations.SerializedName

data class CheckVersionRequestBody(
    @SerializedName("versionCode")
    val versionCode: Int,
    @SerializedName("userNo")
    val userNo: String
)
