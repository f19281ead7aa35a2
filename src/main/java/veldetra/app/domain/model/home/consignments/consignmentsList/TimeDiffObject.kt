package veldetra.app.domain.model.home.consignments.consignmentsList

/**
 * Ids of the time windows and time differences that the sheet's consignments fall into.
 */
data class TimeDiffObject(
    val timeWindowGroups: List<Int> = emptyList(),
    val timeDiffGroups: List<Int> = emptyList()
)
