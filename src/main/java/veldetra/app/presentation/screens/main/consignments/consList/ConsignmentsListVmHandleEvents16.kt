/*
 * A reducer that takes the time window from an OnChangeTimeWindow event and stores it as the
 * selected window.
 */
package veldetra.app.presentation.screens.main.consignments.consList

internal class ConsignmentsListVmHandleEvents16(private val event: ConsignmentsListContract.Event) :
    (ConsignmentsListContract.State) -> ConsignmentsListContract.State {
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        // The cast throws ClassCastException for any other Event type, so only OnChangeTimeWindow
        // may be passed in.
        return state.copy(selectedTimeWindowModel = (event as ConsignmentsListContract.Event.OnChangeTimeWindow).timeWindow)
    }
}
