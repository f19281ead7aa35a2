/*
 * Stateless reducer that marks a status update as started by replacing staticUpdateStatusState
 * with one whose first argument is true. FinishStaticUpdateState and ResetStaticUpdateState set
 * that argument back to false.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

object StartStaticUpdateState : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(
        state: ConsignmentDetailContract.State
    ): ConsignmentDetailContract.State {
        return state.copy(
            staticUpdateStatusState = ConsignmentDetailContract.StaticUpdateStatusState(true)
        )
    }
}
