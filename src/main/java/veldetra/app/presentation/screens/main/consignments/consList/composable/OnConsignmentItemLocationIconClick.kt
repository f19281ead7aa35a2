/*
 * Takes the geo of the sender or the receiver and sends it to the list view model as a
 * location-icon click event.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

object OnConsignmentItemLocationIconClick : (CustomerType, ConModel, ConsignmentsListVm) -> Unit {
    override fun invoke(
        customerType: CustomerType,
        consignment: ConModel,
        consignmentsListVm: ConsignmentsListVm
    ) {
        // Only SENDER selects the sender. Every other customer type falls through to the
        // receiver's geo.
        val geo = if (customerType == CustomerType.SENDER) consignment.sender.geo else consignment.receiver.geo
        consignmentsListVm.setEvent(
            ConsignmentsListContract.Event.OnLocationIconClick(
                geo
            )
        )
    }
}
