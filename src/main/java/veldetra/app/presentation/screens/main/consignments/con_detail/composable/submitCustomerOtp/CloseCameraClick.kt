/*
 * Click callback that hides the camera by setting the shared showCamera state to false.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import androidx.compose.runtime.MutableState

internal class CloseCameraClick(
    private val showCamera: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCamera.value = false
    }
}
