/*
 * Bounds the transaction list by fromDate and toDate, which are sent as Long numbers.
 */
package veldetra.app.data.remote.dto.request.profile.fetchTransaction

import com.google.gson.annotations.SerializedName

data class FetchTransactionsRequestBody(
    @SerializedName("fromDate")
    val fromDate: Long,
    @SerializedName("toDate")
    val toDate: Long
)
