/*
 * Shows a modal confirmation dialog with a message read from a string resource and submit and
 * cancel buttons. The dialog keeps no state, so dismissing, submitting or cancelling only calls
 * the caller's callbacks, and the caller must stop composing it to hide it.
 */
package veldetra.app.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import veldetra.app.presentation.R

/**
 * Confirmation dialog showing a message with submit and cancel buttons.
 */
@Composable
fun CloseScreenDialog(
    messageResId: Int,
    onDialogDismiss: () -> Unit,
    onSubmitClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // By default, onDismissRequest fires on a back press or a tap outside the dialog, but nothing
    // closes here until the caller reacts.
    Dialog(
        onDismissRequest = { onDialogDismiss() }
    ) {
        // The background is a fixed white rather than the theme color, with 8 dp rounded corners.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = Color.White
        ) {
            Column(
                modifier = Modifier.padding(15.dp)
            ) {
                // messageResId must name an existing string resource, since stringResource throws
                // when the id is not found.
                VeldetraText(
                    text = stringResource(messageResId),
                    textAlign = TextAlign.Start
                )

                Spacer(modifier = Modifier.height(20.dp))

                // The Row sets no arrangement, so both buttons sit at its start, 10 dp apart, with
                // the same 35 dp height and 11 sp text.
                Row {
                    VeldetraButton(
                        modifier = Modifier,
                        text = stringResource(R.string.submit),
                        onClick = { onSubmitClick() },
                        buttonHeight = 35.dp,
                        fontSize = 11.sp
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    VeldetraButton(
                        modifier = Modifier,
                        text = stringResource(R.string.cancel),
                        onClick = { onCancelClick() },
                        buttonHeight = 35.dp,
                        fontSize = 11.sp
                    )
                }
            }
        }
    }
}
