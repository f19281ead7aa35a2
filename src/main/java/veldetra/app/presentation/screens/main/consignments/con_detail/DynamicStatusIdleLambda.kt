package veldetra.app.presentation.screens.main.consignments.con_detail

/**
 * Builds a fresh sub-state, so any earlier result fields return to their defaults.
 */
internal object DynamicStatusIdleLambda : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(state: ConsignmentDetailContract.State): ConsignmentDetailContract.State =
        state.copy(
            dynamicUpdateStatusState = ConsignmentDetailContract.DynamicUpdateStatusState(isLoading = false)
        )
}
