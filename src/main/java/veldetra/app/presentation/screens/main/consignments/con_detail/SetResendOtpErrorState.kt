/*
 * Reducer that clears the resending-OTP flag after a failed resend request.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal class SetResendOtpErrorState(
    private val vm: ConsignmentDetailVm
):(ConsignmentDetailContract.State)-> ConsignmentDetailContract.State{
    override fun invoke(currentState: ConsignmentDetailContract.State): ConsignmentDetailContract.State {
        // The dynamic section is copied from vm.viewState.value rather than from currentState,
        // while every other field comes from currentState.
        val state = vm.viewState.value
        val updatedDynamicState = state.dynamicUpdateStatusState.copy(
            isResendingOtp = false
        )
        return currentState.copy(
            dynamicUpdateStatusState = updatedDynamicState
        )
    }
}
