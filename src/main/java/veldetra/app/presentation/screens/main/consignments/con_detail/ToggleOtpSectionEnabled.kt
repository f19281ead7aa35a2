/*
 * Reducer that replaces the dynamic update status section with a copy of the snapshot passed in,
 * changing one flag derived from that snapshot's showOtpSection.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal class ToggleOtpSectionEnabled(
    private val screenState: ConsignmentDetailContract.DynamicUpdateStatusState
): (ConsignmentDetailContract.State)-> ConsignmentDetailContract.State{

    /**
     * The snapshot given at construction is used, not currentState's own section, so any change
     * made to that section since the snapshot is overwritten.
     */
    override fun invoke(currentState: ConsignmentDetailContract.State): ConsignmentDetailContract.State {
        val updatedEnableOtpSectionState = screenState.showOtpSection.not()
        val updatedState = screenState.copy(
            isResendingOtp = updatedEnableOtpSectionState,
        )
        return currentState.copy(
            dynamicUpdateStatusState = updatedState
        )
    }
}
