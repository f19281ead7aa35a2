/*
 * Marks the user enable switch as loading with an empty message, and reads enable from
 * fetchUserMainInfoUseCase when invoked. It differs from DisableEnableUserDisabledState only in
 * that isLoading is true.
 */
package veldetra.app.presentation.screens.main.consignments.consList

class DisableEnableUserEnabledState(
    private val vm: ConsignmentsListVm
):Function1<ConsignmentsListContract.State,ConsignmentsListContract.State>{
    override fun invoke(state: ConsignmentsListContract.State): ConsignmentsListContract.State {
        return state.copy(
            userEnableState = ConsignmentsListContract.UserEnableSwitchState(
                isLoading = true,
                message = "",
                enable = vm.fetchUserMainInfoUseCase.invoke().isUserEnable
            )
        )

    }
}
