/*
 * Describes the credit answer: a result, a message and, under "objects", the amount as text.
 * objects is nullable but defaults to an empty CreditDto.
 */
package veldetra.app.data.remote.dto.response.profile.fetchCredit

import com.google.gson.annotations.SerializedName

data class FetchCreditResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val objects: CreditDto? = CreditDto()
)

data class CreditDto(
    @SerializedName("amount")
    val amount: String = ""
)
