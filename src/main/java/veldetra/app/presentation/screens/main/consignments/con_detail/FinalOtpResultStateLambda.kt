/*
 * Writes the OTP submission outcome into the dynamic update sub-state. Loading ends, isSuccess
 * takes response.result and message takes response.message, while the sub-state's other fields and
 * the rest of the state stay unchanged.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel

internal class FinalOtpResultStateLambda(
    private val response: UpdateStatusResponseModel
) : (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(state: ConsignmentDetailContract.State): ConsignmentDetailContract.State =
        state.copy(
            dynamicUpdateStatusState = state.dynamicUpdateStatusState.copy(
                isLoading = false,
                isSuccess = response.result,
                message = response.message
            )
        )
}
