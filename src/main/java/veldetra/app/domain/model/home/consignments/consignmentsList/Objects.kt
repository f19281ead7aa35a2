/*
 * The consignments of a sheet, plus the time-window and time-difference ids they use.
 */
package veldetra.app.domain.model.home.consignments.consignmentsList

data class Objects(
    val cons: List<ConModel> = emptyList(),
    val timeDiff: TimeDiffObject = TimeDiffObject()
)
