package veldetra.app.data.remote.dto.request.home.consignments.fetchStatusList

import com.google.gson.annotations.SerializedName

/**
 * statusType "1" asks for the pickup statuses, "0" for the delivery ones.
 */
data class FetchStatusListRequestBody(
    @SerializedName("statusType")
    val statusType: String,
    @SerializedName("page")
    val page: Int
)
