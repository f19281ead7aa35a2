/*
 * Replaces the user enable switch state with one that is not loading and has an empty message. Its
 * enable flag comes from fetchUserMainInfoUseCase at the moment the reducer runs, not when it is
 * constructed.
 */
package veldetra.app.presentation.screens.main.consignments.consList

class DisableEnableUserDisabledState(
    private val vm:ConsignmentsListVm
):Function1<ConsignmentsListContract.State,ConsignmentsListContract.State>{
    override fun invoke(
        state: ConsignmentsListContract.State
    ): ConsignmentsListContract.State {
        return state.copy(
            userEnableState = ConsignmentsListContract.UserEnableSwitchState(
                isLoading = false,
                message = "",
                enable = vm.fetchUserMainInfoUseCase.invoke().isUserEnable
            )
        )
    }
}
