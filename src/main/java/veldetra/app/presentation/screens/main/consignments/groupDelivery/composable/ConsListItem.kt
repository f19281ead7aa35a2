package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

import androidx.compose.runtime.Composable
import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm
import veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow.GroupDeliveryItem

/**
 * One row of the group list: the consignment's card, its remove action, and the error look for an
 * entry the server refused.
 */
@Composable
fun ConsListItem(con: GroupConModel, groupDeliveryVm: GroupDeliveryVm) {
    GroupDeliveryItem(
        groupDeliveryVm = groupDeliveryVm,
        model = con,
        onRemoveItem = RemoveConsignmentAction(groupDeliveryVm),
        hasError = !con.isSuccess
    )
}
