/*
 * Forwards a captured bitmap to the view model together with the Context as an OnPictureSelected
 * event, so captured pictures take the same event path as those sent by PictureSelectedHandler.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import android.content.Context
import android.graphics.Bitmap

import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

class PictureCapturedHandler(
    private val consignmentDetailVm: ConsignmentDetailVm,
    private val context: Context
) :
    (Bitmap) -> Unit {
    override fun invoke(capturedPic: Bitmap) {
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureSelected(
                capturedPic,
                context
            )
        )
    }
}
