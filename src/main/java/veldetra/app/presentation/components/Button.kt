/*
 * Draws the app's standard rounded button on top of Material3 Button. Loading and disabled states
 * both dim it to 60% alpha and replace the click action with a no-op, and loading also swaps the
 * label for a spinner. Every click first passes an 800 ms throttle kept in lastClickTime before
 * the chosen action runs.
 */
package veldetra.app.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * Top-level value, so other composables can use the same 10 dp corners.
 */
val veldetraButtonShape = RoundedCornerShape(10.dp)

@Composable
fun VeldetraButton(
    modifier: Modifier,
    buttonContainerColor: Color = MaterialTheme.colorScheme.primary,
    onClick: () -> Unit,
    text: String,
    textColor: Color = Color.White,
    loading: Boolean = false,
    buttonHeight: Dp = 50.dp,
    fontSize: TextUnit = 14.sp,
    border: BorderStroke? = null,
    enabled: Boolean = true,
) {

    // Picked at composition, so a change to loading or enabled recomposes and swaps the lambda;
    // while blocked, the button still takes clicks, but they do nothing.
    val onClickWrapper = if (loading || !enabled) {
        {}
    } else {
        {
            onClick()
        }
    }

    val alphaValue = if (loading || !enabled) 0.6f else 1f

    Button(
        modifier =
        modifier
            .alpha(alpha = alphaValue)
            .height(buttonHeight)
            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
        onClick = {
            // Ignore clicks that follow the previous one within 800 ms
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 800) {
                // Example: clicks at 1000 and 1500 ms differ by 500, which is not over 800, so the
                // second is dropped and 1000 is kept; a click at 1801 runs. The time is recorded
                // even when the wrapper is a no-op, so a tap while loading also starts a new
                // window.
                lastClickTime = currentTime
                onClickWrapper()
            }
        },
        shape = veldetraButtonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonContainerColor,
        ),
        border = border,
    ) {
        // While loading, the label is not drawn at all; only the spinner fills the content.
        if (loading) {
            Box(contentAlignment = Alignment.TopStart) {
                CircularProgressIndicator(color = MaterialTheme.colorScheme.secondary)
            }
        } else {
            VeldetraText(
                text = text,
                style = mediumTextStyle.copy(color = textColor, fontSize = fontSize),
            )
        }
    }
}
