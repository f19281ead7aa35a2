/*
 * Maps a group item to its consignment number, for use as that item's key.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel

private object ConsignmentNoKey : (GroupConModel) -> Any? {
    override fun invoke(model: GroupConModel): Any? {
        return model.con.consignmentNo
    }
}
