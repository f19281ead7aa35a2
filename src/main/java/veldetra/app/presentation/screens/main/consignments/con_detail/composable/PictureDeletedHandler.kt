/*
 * Sends a bitmap to remove to the view model as an OnPictureDeleted event; unlike the two
 * selection handlers it passes no Context along.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import android.graphics.Bitmap

import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

class PictureDeletedHandler(
    private val consignmentDetailVm: ConsignmentDetailVm
) : (Bitmap) -> Unit {
    override fun invoke(removedPic: Bitmap) {
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureDeleted(
                removedPic
            )
        )
    }
}
