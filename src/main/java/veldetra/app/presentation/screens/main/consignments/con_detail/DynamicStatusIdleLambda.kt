/*
 * Stateless reducer kept as one shared object, shaped to be passed to the view model's setState
 * when a dynamic status update finishes.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

/**
 * Ends loading; the rest of the sub-state stays.
 */
internal object DynamicStatusIdleLambda : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(state: ConsignmentDetailContract.State): ConsignmentDetailContract.State =
        state.copy(
            dynamicUpdateStatusState = state.dynamicUpdateStatusState.copy(isLoading = false)
        )
}
