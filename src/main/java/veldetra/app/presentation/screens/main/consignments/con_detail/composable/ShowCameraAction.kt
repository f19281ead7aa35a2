/*
 * Callable that raises the shared showCamera flag; it never sets it back to false.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.runtime.MutableState

internal class ShowCameraAction(private val showCamera: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showCamera.value = true
    }


}
