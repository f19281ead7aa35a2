/*
 * Describes the save-manifest answer: a result, a message and a nullable list of error texts.
 */
package veldetra.app.data.remote.dto.response.home.manifest.saveManifest

import com.google.gson.annotations.SerializedName

data class SaveManifestResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("errors")
    val errors: List<String>? = emptyList()
)
