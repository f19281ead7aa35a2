/*
 * Holds the result flag and message returned for a support message.
 */
package veldetra.app.domain.model.profile.supportMessgae

data class SupportMessageModel(
    val result: Boolean = false,
    val message: String = ""
)
