/*
 * Turns a status picked in the list into a view-model event, forwarding only the status code
 * inside an UpdateDynamicStatus event, so the rest of the StatusModel is not passed on.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

class DynamicStatusSubmitHandler(
    private val consignmentDetailVm: ConsignmentDetailVm
) : (StatusModel) -> Unit {
    override fun invoke(status: StatusModel) {
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.SubmitNotDeliveryStatusEvents.UpdateDynamicStatus(status.code)
        )
    }

}
