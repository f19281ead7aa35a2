/*
 * Holds one status; persianShort just returns title, so no separate value is stored.
 */
package veldetra.app.domain.model.util.status

data class StatusModel(
    val id: String = "",
    val code: String = "",
    val title: String = ""
) {
    val persianShort: String get() = title
}
