/*
 * Describes the answer that lists consignment statuses: a result flag, a message and the status
 * entries under "objects".
 */
package veldetra.app.data.remote.dto.response.home.consignments.fetchStatusList

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin gives each class a no-argument constructor. A key
 * missing from the JSON then keeps its default, such as false or empty text.
 */
data class FetchStatusListResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val objects: List<StatusDto> = emptyList()
)

/**
 * isFinal and requireAttachment are flags per status; persianShort, persianNote and englishNote
 * are its texts.
 */
data class StatusDto(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("isFinal")
    val isFinal: Boolean = false,
    @SerializedName("requireAttachment")
    val requireAttachment: Boolean = false,
    @SerializedName("persianShort")
    val persianShort: String = "",
    @SerializedName("persianNote")
    val persianNote: String = "",
    @SerializedName("englishNote")
    val englishNote: String = "",
    @SerializedName("code")
    val code: String = ""
)
