/*
 * Wraps the status list, which starts as an empty mutable ArrayList.
 */
package veldetra.app.domain.model.util.status

data class StatusListModel(
    val list: ArrayList<StatusModel> = arrayListOf()
)
