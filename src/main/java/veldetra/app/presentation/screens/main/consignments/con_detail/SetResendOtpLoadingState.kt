/*
 * Reducer that raises the resending-OTP flag while a resend request is loading.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal class SetResendOtpLoadingState(
    private val vm: ConsignmentDetailVm
): (ConsignmentDetailContract.State)-> ConsignmentDetailContract.State{

    override fun invoke(currentState: ConsignmentDetailContract.State): ConsignmentDetailContract.State {
        // The dynamic section is read from vm.viewState.value, not from currentState, and only
        // isResendingOtp is changed in that copy.
        val state = vm.viewState.value
        val updatedDynamicState = state.dynamicUpdateStatusState.copy(
            isResendingOtp = true
        )
        return currentState.copy(
            dynamicUpdateStatusState = updatedDynamicState
        )
    }
}
