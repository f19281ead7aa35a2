/*
 * Carries a support message as a required title text and body text.
 */
package veldetra.app.data.remote.dto.request.profile.supportMessage

import com.google.gson.annotations.SerializedName

data class SupportMessageRequestDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: String
)
