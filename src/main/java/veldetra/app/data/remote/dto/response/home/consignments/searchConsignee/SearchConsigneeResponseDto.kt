/*
 * Describes the consignee search answer: a result, a message and the matching consignees under
 * "objects".
 */
package veldetra.app.data.remote.dto.response.home.consignments.searchConsignee

import com.google.gson.annotations.SerializedName

/**
 * objects is nullable as well as defaulted. A missing key gives an empty list, but an explicit
 * null stays null, and the mapper turns it into an empty list.
 */
data class SearchConsigneeResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val objects: List<ConsigneeDto>? = emptyList()
)

/**
 * Only code is non-null text. Every contact and address field is nullable and defaults to null.
 */
data class ConsigneeDto(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("company")
    val company: String? = null,
    @SerializedName("region")
    val region: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("contact")
    val contact: String? = null,
    @SerializedName("telephone")
    val telephone: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("postcode")
    val postcode: String? = null,
    @SerializedName("mobile")
    val mobile: String? = null
)
