/*
 * Describes the expected-data answer: a result, a message and a nullable list of texts under
 * "objects", which the mapper reads as cons.
 */
package veldetra.app.data.remote.dto.response.home.manifest.expectedData

import com.google.gson.annotations.SerializedName

data class ExpectedDataResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val objects: List<String>? = emptyList()
)
