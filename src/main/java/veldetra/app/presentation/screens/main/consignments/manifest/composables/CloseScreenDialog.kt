/*
 * Shows a modal confirmation dialog as a full-width white rounded card whose contents are drawn by
 * VeldetraDialogContent. The back button and taps outside go to onDialogDismiss, while the buttons
 * inside report through onCancelClick and onSubmitClick.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun VeldetraDialog(
    message: String,
    onDialogDismiss: () -> Unit,
    onSubmitClick: () -> Unit,
    onCancelClick: () -> Unit,
    loading: Boolean = false
) {
    // onDismissRequest is a separate path from the cancel button, so callers can handle the two
    // differently.
    Dialog(
        onDismissRequest = onDialogDismiss
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = Color.White,
            shadowElevation = 8.dp
        ) {
            // loading is passed through unchanged and defaults to false when the caller omits it.
            VeldetraDialogContent(
                loading = loading,
                message = message,
                onCancelClick = onCancelClick,
                onSubmitClick = onSubmitClick
            )
        }
    }
}
