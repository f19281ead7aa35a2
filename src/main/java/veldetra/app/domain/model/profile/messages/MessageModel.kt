/*
 * One message with title, body and date, all plain strings.
 */
package veldetra.app.domain.model.profile.messages

data class MessageModel(
    val title: String = "",
    val body: String = "",
    val date: String = ""
)
