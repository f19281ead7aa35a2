/*
 * Bitmap callback that sends a chosen bitmap to the view model as OnPictureSelected, together with
 * the context held here. It sends the same event as CameraImageHandler, but it does not rotate the
 * bitmap, so the bitmap goes on exactly as it was received.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import android.content.Context
import android.graphics.Bitmap
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

class PictureSelectedHandler(
    private val consignmentDetailVm: ConsignmentDetailVm,
    private val context: Context,
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureSelected(
                bitmap = it,
                context = context,
            ),
        )
    }
}
