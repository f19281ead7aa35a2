package veldetra.app.presentation.screens.main.consignments.con_detail

/**
 * Builds a fresh sub-state, so every other field in it returns to its default.
 */
internal object DynamicStatusLoadingLambda : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(state: ConsignmentDetailContract.State): ConsignmentDetailContract.State =
        state.copy(
            dynamicUpdateStatusState = ConsignmentDetailContract.DynamicUpdateStatusState(isLoading = true)
        )
}
