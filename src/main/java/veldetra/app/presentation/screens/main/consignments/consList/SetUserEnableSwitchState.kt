/*
 * Derives the switch from a User, with loading off. Enable is true only when status equals the
 * string "0", so any other status, for example "1", shows the switch disabled.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.model.login.User

class SetUserEnableSwitchState(
    private val user:User
):Function1<ConsignmentsListContract.State,ConsignmentsListContract.State>{
    override fun invoke(
        state: ConsignmentsListContract.State
    ): ConsignmentsListContract.State {
        return state.copy(
            userEnableState = ConsignmentsListContract.UserEnableSwitchState(
                isLoading = false, enable = user.status == "0"
            )

        )
    }
}
