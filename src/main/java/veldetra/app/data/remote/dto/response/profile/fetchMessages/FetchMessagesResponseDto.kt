/*
 * Describes the messages answer, whose list sits under "items" rather than "objects". Each
 * MessageDto holds a title, a body and a date, all as text.
 */
package veldetra.app.data.remote.dto.response.profile.fetchMessages

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON keeps its default: an empty list, false or empty text.
 */
data class FetchMessagesResponseDto(
    @SerializedName("items")
    val items: List<MessageDto> = emptyList(),
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = ""
)

data class MessageDto(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("body")
    val body: String = "",
    @SerializedName("date")
    val date: String = ""
)
