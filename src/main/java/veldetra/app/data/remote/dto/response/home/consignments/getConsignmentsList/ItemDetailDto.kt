/*
 * Describes one item line of a consignment, with its name, ids, quantity and reasons; each
 * ReasonDto is an id and a title. qty is text, not a number.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

data class ItemDetailDto(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("oId")
    val oId: String = "",
    @SerializedName("pId")
    val pId: String = "",
    @SerializedName("qty")
    val qty: String = "",
    @SerializedName("reason")
    val reason: List<ReasonDto> = emptyList()
)

/**
 * Every parameter has a default, so a missing key leaves empty text.
 */
data class ReasonDto(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = ""
)
