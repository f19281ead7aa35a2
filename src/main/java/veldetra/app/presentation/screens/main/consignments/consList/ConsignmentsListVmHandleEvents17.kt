/*
 * A reducer that replaces the whole selected time-difference set with newSet. Callers must pass
 * the full desired selection, not a change.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel

internal class ConsignmentsListVmHandleEvents17(private val newSet:Set<TimeDifferenceModel>) :
    (ConsignmentsListContract.State) -> ConsignmentsListContract.State {
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        return state.copy(selectedTimeDiffs = newSet)
    }
}
