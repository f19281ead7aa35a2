package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import android.content.Context
import android.graphics.Bitmap

import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

private class PictureSelectedHandler(
    private val consignmentDetailVm: ConsignmentDetailVm,
    private val context: Context
) :
    (android.graphics.Bitmap) -> Unit {
    /**
     * Forwards the chosen bitmap to the view model as an OnPictureSelected event, along with the
     * context captured at construction.
     */
    override fun invoke(it: Bitmap) {
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureSelected(
                it, context)
        )
    }
}
