/*
 * Forwards a selected bitmap and the Context to the view model as an OnPictureSelected event, the
 * same event PictureCapturedHandler sends for captured pictures.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import android.content.Context
import android.graphics.Bitmap

import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

class PictureSelectedHandler(
    private val consignmentDetailVm: ConsignmentDetailVm,
    private val context: Context
) : (Bitmap) -> Unit {
    override fun invoke(selectedPic: Bitmap) {
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureSelected(
                selectedPic,
                context
            )
        )
    }
}
