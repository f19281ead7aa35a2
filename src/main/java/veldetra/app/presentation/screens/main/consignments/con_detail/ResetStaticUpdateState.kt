/*
 * Stateless reducer that replaces staticUpdateStatusState with one built from only a false first
 * argument, discarding any earlier result and message.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

object ResetStaticUpdateState : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(
        state: ConsignmentDetailContract.State
    ): ConsignmentDetailContract.State {
        return state.copy(
            staticUpdateStatusState = ConsignmentDetailContract.StaticUpdateStatusState(false)
        )
    }
}
