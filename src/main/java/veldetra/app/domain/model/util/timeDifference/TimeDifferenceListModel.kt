/*
 * Wraps the time difference list, a read-only List that starts empty.
 */
package veldetra.app.domain.model.util.timeDifference

data class TimeDifferenceListModel(
    val list: List<TimeDifferenceModel> = emptyList()
)
