/*
 * Bitmap callback that wraps the bitmap the user removed in an OnPictureDeleted event and sends it
 * to the view model; unlike the selection path it passes no context.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import android.graphics.Bitmap
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

class PictureDeletedHandler(
    private val consignmentDetailVm: ConsignmentDetailVm,
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureDeleted(bitmap = it),
        )
    }
}
