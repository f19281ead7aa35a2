/*
 * Gson shape of the box-size response; objects is a nullable ArrayList of BoxDto, read directly
 * without a wrapper.
 */
package veldetra.app.data.remote.dto.response.util.boxSize

import com.google.gson.annotations.SerializedName

data class FetchBoxesResponseDto(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("objects")
    val boxesDtoList: ArrayList<BoxDto>?
)
