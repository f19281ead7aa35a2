package veldetra.app.data.remote.dto.request.home.reports

import com.google.gson.annotations.SerializedName

/**
 * Dates are epoch milliseconds.
 */
data class FetchReportRequestBody(
    @SerializedName("userNo")
    val userNo: String,
    @SerializedName("dateFrom")
    val dateFrom: Long,
    @SerializedName("dateTo")
    val dateTo: Long
)
