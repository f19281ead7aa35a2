package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import android.graphics.Bitmap

import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

private class PictureDeletedHandler(private val consignmentDetailVm: ConsignmentDetailVm) :
    (android.graphics.Bitmap) -> Unit {
    /**
     * Forwards the removed bitmap to the view model as an OnPictureDeleted event; unlike
     * selection, no context is passed.
     */
    override fun invoke(it: Bitmap) {
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureDeleted(
                it)
        )
    }
}
