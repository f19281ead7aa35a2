/*
 * Turns a camera capture into an upright bitmap and sends it to the consignment detail view model
 * as a selected picture, along with the context given at construction.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageProxy
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

// Rotates the captured frame by its reported rotation before selecting it.
internal class CameraImageHandler(
    private val consignmentDetailVm: ConsignmentDetailVm,
    private val context: Context,
) : (ImageProxy) -> Unit {

    override fun invoke(it: ImageProxy) {
        val bitmap = it.toBitmap()
        val matrix = Matrix().apply {
            // rotationDegrees is how far the frame must turn clockwise to look upright, for
            // example 90 when the sensor is landscape and the phone is held in portrait.
            postRotate(it.imageInfo.rotationDegrees.toFloat())
        }
        // With a matrix, createBitmap returns a new bitmap sized to the rotated bounds, so a
        // 640x480 frame at 90 degrees becomes 480x640.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureSelected(
                bitmap = rotated,
                context = context,
            ),
        )
    }
}
