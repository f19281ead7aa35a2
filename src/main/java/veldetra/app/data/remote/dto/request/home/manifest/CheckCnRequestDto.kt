/*
 * Holds a consignment number to check, plus the current user, agent and status ids. Each field may
 * be null, and Gson by default omits null fields.
 */
package veldetra.app.data.remote.dto.request.home.manifest

import com.google.gson.annotations.SerializedName

data class CheckCnRequestDto(
    @SerializedName("cn")
    val cn: String?,
    @SerializedName("currentUserNo")
    val currentUserNo: String?,
    @SerializedName("agentNo")
    val agentNo: String?,
    @SerializedName("statusId")
    val statusId: String?
)
