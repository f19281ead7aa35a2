/*
 * Starts the OTP submission's loading by setting the dynamic update sub-state's loading flag; its
 * other fields keep their values.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

internal object FinalOtpLoadingLambda : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(state: ConsignmentDetailContract.State): ConsignmentDetailContract.State =
        state.copy(
            dynamicUpdateStatusState = state.dynamicUpdateStatusState.copy(
                isLoading = true,
            )

        )
}
