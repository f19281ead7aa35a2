package veldetra.app.data.remote.dto.request.home.consignments.consignee

import com.google.gson.annotations.SerializedName

/**
 * dir 0 searches senders, 1 receivers.
 */
data class SearchConsigneeRequest(
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("dir")
    val dir: Int
)
