/*
 * Click callback that shows the camera by setting the shared showCamera state to true; it is the
 * counterpart of CloseCameraClick.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import androidx.compose.runtime.MutableState

internal class OpenCameraClick(
    private val showCamera: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCamera.value = true
    }
}
