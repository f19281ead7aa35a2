/*
 * The message list together with its result, message and an isLoading flag.
 */
package veldetra.app.domain.model.profile.messages

data class MessagesList(
    val items: List<MessageModel> = emptyList(),
    val result: Boolean = false,
    val message: String = "",
    val isLoading: Boolean = false
)
