/*
 * Asks for the expected data of one agent and status; both ids are nullable text.
 */
package veldetra.app.data.remote.dto.request.home.manifest

import com.google.gson.annotations.SerializedName

data class FetchExpectedDataRequest(
    @SerializedName("agentNo")
    val agentNo: String?,
    @SerializedName("statusId")
    val statusId: String?
)
