/*
 * One box size as the server sends it. Every field, including id, weight and the three dimensions,
 * is a string that defaults to empty, so callers must parse any numbers themselves.
 */
package veldetra.app.data.remote.dto.response.util.boxSize

import com.google.gson.annotations.SerializedName

data class BoxDto(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("size")
    val size: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("weight")
    val weight: String = "",
    @SerializedName("width")
    val width: String = "",
    @SerializedName("length")
    val length: String = "",
    @SerializedName("height")
    val height: String = ""
)
