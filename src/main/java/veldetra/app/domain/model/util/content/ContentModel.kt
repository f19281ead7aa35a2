/*
 * Holds one content entry's number and name, both as text.
 */
package veldetra.app.domain.model.util.content

data class ContentModel(
    val no: String = "",
    val name: String = ""
)
