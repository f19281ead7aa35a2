package veldetra.app.presentation.screens.main.consignments.con_detail

/**
 * Gives the same state as DynamicStatusIdleLambda, and every other sub-state field returns to its
 * default.
 */
internal object DynamicStatusIdleOnErrorLambda : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(state: ConsignmentDetailContract.State): ConsignmentDetailContract.State =
        state.copy(
            dynamicUpdateStatusState = ConsignmentDetailContract.DynamicUpdateStatusState(isLoading = false) // Reset on error
        )
}
