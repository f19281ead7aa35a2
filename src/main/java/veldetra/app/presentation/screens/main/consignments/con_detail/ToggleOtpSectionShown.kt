/*
 * Reducer that flips showOtpSection in the dynamic update status section; for example, a snapshot
 * holding false yields true.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal class ToggleOtpSectionShown(
    private val screenState: ConsignmentDetailContract.DynamicUpdateStatusState
): (ConsignmentDetailContract.State)-> ConsignmentDetailContract.State{

    /**
     * The flip starts from the snapshot given at construction, not from currentState, so two
     * reducers built from the same snapshot produce the same value instead of toggling back.
     */
    override fun invoke(currentState: ConsignmentDetailContract.State): ConsignmentDetailContract.State {
        val updatedShowOtpSectionState = screenState.showOtpSection.not()
        val updatedState = screenState.copy(
            showOtpSection = updatedShowOtpSectionState,
        )
        return currentState.copy(
            dynamicUpdateStatusState = updatedState
        )
    }
}
