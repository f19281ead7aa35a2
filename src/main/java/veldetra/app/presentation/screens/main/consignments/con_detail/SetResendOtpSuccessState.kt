/*
 * Reducer that clears the resending-OTP flag once a resend request succeeds.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal class SetResendOtpSuccessState(
    private  val vm: ConsignmentDetailVm
): (ConsignmentDetailContract.State)-> ConsignmentDetailContract.State{
    override fun invoke(currentState: ConsignmentDetailContract.State): ConsignmentDetailContract.State {
        // The dynamic section comes from vm.viewState.value instead of currentState; all other
        // fields are taken from currentState unchanged.
        val state = vm.viewState.value
        val updatedDynamicState = state.dynamicUpdateStatusState.copy(
            isResendingOtp = false
        )
        return currentState.copy(
            dynamicUpdateStatusState = updatedDynamicState
        )
    }
}
