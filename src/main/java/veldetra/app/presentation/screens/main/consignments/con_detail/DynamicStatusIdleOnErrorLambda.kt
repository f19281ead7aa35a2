package veldetra.app.presentation.screens.main.consignments.con_detail

/**
 * Gives the same state as DynamicStatusIdleLambda: only loading ends.
 */
internal object DynamicStatusIdleOnErrorLambda : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(state: ConsignmentDetailContract.State): ConsignmentDetailContract.State =
        state.copy(
            dynamicUpdateStatusState = state.dynamicUpdateStatusState.copy(isLoading = false) // Reset on error
        )
}
