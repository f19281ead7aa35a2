/*
 * Applies a disable/enable response by storing its message, turning loading off and setting enable
 * to the negation of the flag that was passed in.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.model.home.other.DisableEnableResponseModel

class DisableEnableUserResultState(
    private val model:DisableEnableResponseModel,
    private val enable:Boolean
):Function1<ConsignmentsListContract.State,ConsignmentsListContract.State>{
    override fun invoke(
        state: ConsignmentsListContract.State
    ): ConsignmentsListContract.State {
        // For example, a reducer built with enable = true leaves the switch showing enable =
        // false.
        return state.copy(
            userEnableState = ConsignmentsListContract.UserEnableSwitchState(
                isLoading = false, message = model.message, enable = !enable
            )
        )
    }
}
