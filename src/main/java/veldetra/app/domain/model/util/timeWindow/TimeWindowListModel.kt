/*
 * Wraps the time window list, a read-only List that starts empty.
 */
package veldetra.app.domain.model.util.timeWindow

data class TimeWindowListModel(
    val list: List<TimeWindowModel> = emptyList()
)
