/*
 * Reducer that replaces the consignment list with the given one and clears the barcode error text,
 * so a successful add also removes an earlier barcode error.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel

internal class SetConsignmentsList(
    private val updatedList: List<GroupConModel>,
) : (GroupDeliveryContract.State) -> GroupDeliveryContract.State {

    override fun invoke(state: GroupDeliveryContract.State): GroupDeliveryContract.State {
        return state.copy(
            consList = updatedList,
            barcodeErrorText = ""
        )
    }
}
