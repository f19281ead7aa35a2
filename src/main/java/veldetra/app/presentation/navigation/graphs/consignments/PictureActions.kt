package veldetra.app.presentation.navigation.graphs.consignments

import android.graphics.Bitmap

/**
 * The attachment pictures of a status form and what to do when one is picked from the gallery,
 * removed, or taken with the camera.
 */
data class PictureActions(
    val selectedPictures: List<Bitmap>,
    val onPictureSelected: (Bitmap) -> Unit,
    val onPictureRemoved: (Bitmap) -> Unit,
    val onCaptureImage: (Bitmap) -> Unit,
)
