/*
 * Wraps the box list, which starts as an empty mutable ArrayList.
 */
package veldetra.app.domain.model.util.boxes

data class BoxListModel(
    val list: ArrayList<BoxModel> = arrayListOf()
)
