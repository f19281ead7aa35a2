/*
 * A reducer that clears both filter selections: the time window becomes null and the
 * time-difference set becomes empty.
 */
package veldetra.app.presentation.screens.main.consignments.consList

internal object ConsignmentsListVmHandleEvents3 : (ConsignmentsListContract.State) -> ConsignmentsListContract.State {
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        return state.copy(selectedTimeWindowModel = null, selectedTimeDiffs = emptySet())
    }
}
