/*
 * Bitmap callback for a picture selection. It hands the bitmap to PictureActions, logs the
 * selected pictures, and then switches the shared tab state to ATTACHMENTS.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import veldetra.app.presentation.navigation.graphs.consignments.PictureActions
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab

private class PictureSelectedHandler(
    private val pictureActions: PictureActions,
    private val selectedHeader: MutableState<SelectedTab>,
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        pictureActions.onPictureSelected(it)
        // This debug log runs after onPictureSelected, so it shows selectedPictures as that call
        // left it.
        Log.d("picTest", "after clicking ${pictureActions.selectedPictures}")
        selectedHeader.value = SelectedTab.ATTACHMENTS
    }
}
