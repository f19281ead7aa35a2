/*
 * Describes the transaction-list answer: a result, a message and the transactions under "objects".
 * Each TransactionDto has an Int type and date, value and description as text.
 */
package veldetra.app.data.remote.dto.response.profile.fetchTransactions

import com.google.gson.annotations.SerializedName

/**
 * The list defaults to empty, so an answer without objects yields no transactions.
 */
data class FetchTransactionsDto(
    @SerializedName("objects")
    val objects: List<TransactionDto> = emptyList(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("result")
    val result: Boolean = false
)

/**
 * type 0 is a withdrawal.
 */
data class TransactionDto(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("date")
    val date: String = "",
    @SerializedName("value")
    val value: String = "",
    @SerializedName("description")
    val description: String = ""
)
