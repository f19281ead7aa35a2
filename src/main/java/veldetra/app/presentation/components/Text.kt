/*
 * Wraps Material 3 Text with app defaults: regular style, centred alignment and an ellipsis on
 * overflow.
 */
package veldetra.app.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

@Composable
fun VeldetraText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = regularTextStyle,
    textAlign: TextAlign = TextAlign.Center,
    maxLines: Int = Int.MAX_VALUE
) {

    // The ellipsis appears only when maxLines or the bounds cut the text; the default
    // Int.MAX_VALUE leaves that to the bounds.
    Text(
        text = text,
        modifier = modifier,
        style = style,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines
    )
}
