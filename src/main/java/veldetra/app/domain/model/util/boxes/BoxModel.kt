/*
 * Holds one box's id, size, title, weight and dimensions, with every value kept as text.
 */
package veldetra.app.domain.model.util.boxes

data class BoxModel(
    val id: String = "",
    val size: String = "",
    val title: String = "",
    val weight: String = "",
    val width: String = "",
    val length: String = "",
    val height: String = ""
)
