/*
 * Holds one time difference option: an integer id and its name.
 */
package veldetra.app.domain.model.util.timeDifference

data class TimeDifferenceModel(
    val id: Int = 0,
    val name: String = ""
)
