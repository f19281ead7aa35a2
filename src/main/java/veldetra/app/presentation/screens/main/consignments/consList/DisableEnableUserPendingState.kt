/*
 * Sets the switch to the enable value supplied by the caller, with loading off and an empty
 * message, without consulting the view model or the user info.
 */
package veldetra.app.presentation.screens.main.consignments.consList

class DisableEnableUserPendingState(
    private val enable:Boolean
): Function1<ConsignmentsListContract.State,ConsignmentsListContract.State>{
    override fun invoke(
        state: ConsignmentsListContract.State
    ): ConsignmentsListContract.State {
        return state.copy(
            userEnableState = ConsignmentsListContract.UserEnableSwitchState(
                isLoading = false, message = "", enable = enable
            )
        )
    }

}
