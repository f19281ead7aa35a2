/*
 * Shows a shrunken switch with a status label and asks for confirmation before any change of
 * state. A tap opens a dialog instead of flipping the switch. Only submitting it passes the
 * opposite of the current value to onCheckedChange, and the caller must then supply the new
 * isEnable. While isLoading is true, nothing is drawn.
 */
package veldetra.app.presentation.screens.main.profile.profile.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.CloseScreenDialog
import veldetra.app.presentation.screens.main.consignments.consList.composable.SwitchText

@Composable
fun EnableSwitch(
    isLoading: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isEnable: Boolean
) {
    // Not keyed to isEnable, so an open dialog stays open across recompositions until it is
    // dismissed, cancelled or submitted.
    val showEnableDisableDialog = remember { mutableStateOf(false) }
    // Taken again whenever isEnable changes, so the dialog wording and the value passed to
    // onCheckedChange follow the switch's current position.
    val enable = remember(isEnable) { mutableStateOf(isEnable) }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dialog sits inside this branch too, so starting a load hides it along with the
            // switch.
            if (!isLoading) {
                // The value the switch proposes is ignored, so it moves only when the caller
                // passes a new isEnable.
                Switch(
                    checked = isEnable,
                    onCheckedChange = {
                        showEnableDisableDialog.value = true
                    },
                    modifier = Modifier.scale(0.7f, 0.6f)
                )

                if (showEnableDisableDialog.value) {
                    // For example, with enable false the enableCheck text is shown and submitting
                    // sends true.
                    CloseScreenDialog(
                        if (!enable.value) R.string.enableCheck else R.string.disableCheck,
                        onDialogDismiss = { showEnableDisableDialog.value = false },
                        onSubmitClick = {
                            onCheckedChange(!enable.value)
                            showEnableDisableDialog.value = false
                        },
                        onCancelClick = {
                            showEnableDisableDialog.value = false
                        })
                }
                Spacer(modifier = Modifier.width(3.dp))
                SwitchText(isEnable)
            }
        }
    }
}
