/*
 * A reducer that replaces the time-difference selection with a set holding only the given value.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel

internal class ConsignmentsListVmFilterTimeDiffs1(private val timeDiffToSelect: TimeDifferenceModel) :
    (ConsignmentsListContract.State) -> ConsignmentsListContract.State {
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        // Any earlier multi-item selection collapses to this one entry. All other fields are
        // copied unchanged.
        return state.copy(
            selectedTimeDiffs = setOf(timeDiffToSelect),
        )
    }
}
