package veldetra.app.presentation.screens.main.consignments.con_detail

/**
 * Sets only the loading flag; the receiver method and resend flag of the sub-state stay.
 */
internal object DynamicStatusLoadingLambda : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(state: ConsignmentDetailContract.State): ConsignmentDetailContract.State =
        state.copy(
            dynamicUpdateStatusState = state.dynamicUpdateStatusState.copy(isLoading = true)
        )
}
