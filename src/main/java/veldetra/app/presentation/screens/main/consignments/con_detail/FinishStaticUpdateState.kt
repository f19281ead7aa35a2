/*
 * Reducer that ends a status update. It puts a false first argument into staticUpdateStatusState,
 * fills it with the response model's result and message, and leaves every other State field
 * unchanged through copy.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import veldetra.app.domain.model.home.consignments.consignmentDetail.UpdateStatusResponseModel

class FinishStaticUpdateState(private val model: UpdateStatusResponseModel) :
    (ConsignmentDetailContract.State) -> ConsignmentDetailContract.State {
    override fun invoke(
        state: ConsignmentDetailContract.State
    ): ConsignmentDetailContract.State {
        return state.copy(
            staticUpdateStatusState = ConsignmentDetailContract.StaticUpdateStatusState(
                false,
                model.result,
                model.message
            )
        )
    }
}
