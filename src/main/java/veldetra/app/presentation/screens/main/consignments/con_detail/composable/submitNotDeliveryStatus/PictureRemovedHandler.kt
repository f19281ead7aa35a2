/*
 * Adapts PictureActions into a Bitmap callback. Each call passes the bitmap on to onPictureRemoved
 * and has no other effect.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import android.graphics.Bitmap
import veldetra.app.presentation.navigation.graphs.consignments.PictureActions

private class PictureRemovedHandler(
    private val pictureActions: PictureActions,
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        pictureActions.onPictureRemoved(it)
    }
}
