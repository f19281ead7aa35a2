/*
 * Gson shape of the content reply. Unlike the cities and states replies, "objects" here is the
 * array itself and is not wrapped in a list object.
 */
package veldetra.app.data.remote.dto.response.util.content

import com.google.gson.annotations.SerializedName

/**
 * contentDtoList is read straight from "objects" and is empty when that key is absent.
 */
data class FetchContentResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val contentDtoList: List<ContentDto> = emptyList()
)

data class ContentDto(
    @SerializedName("no")
    val no: String = "",
    @SerializedName("name")
    val name: String = ""
)
