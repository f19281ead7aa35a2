/*
 * Draws a form field's label as one row: a bold title, an optional unit in parentheses and a red
 * asterisk when the field is mandatory. When the field is disabled, the title and asterisk fade to
 * 40% opacity, while the unit text stays fully opaque.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

/**
 * With the defaults, a call shows only the enabled title, with no unit and no asterisk.
 */
@Composable
fun FieldTitle(
    title: String,
    isMandatory: Boolean = false,
    isFieldEnable: Boolean = true,
    unit: FieldsUnit? = null
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // One alpha value, 1 when enabled and 0.4 otherwise, is applied to both the title and the
        // asterisk.
        val alphaValue = if (isFieldEnable) 1f else 0.4f
        VeldetraText(
            text = title,
            modifier = Modifier.alpha(alphaValue),
            style = boldTextStyle.copy(fontSize = 13.sp, color = Color.Black)
        )
        // The unit text appears only for a non-null unit and takes no alpha, so it stays opaque
        // when disabled; a resource reading X is shown as "(X)".
        unit?.let {
            VeldetraText(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 5.dp, top = 0.dp),
                text = "(${stringResource(it.textStringResId)})",
                style = regularTextStyle.copy(
                    fontSize = 9.sp,
                    color = MyColors.addressContent
                ),
                textAlign = TextAlign.Center
            )
        }
        if (isMandatory) {
            // The asterisk is aligned to the row's bottom instead of being centred vertically like
            // the other texts.
            VeldetraText(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(start = 5.dp, top = 0.dp)
                    .align(Alignment.Bottom)
                    .alpha(alphaValue),
                text = "*",
                style = boldTextStyle.copy(fontSize = 16.sp, color = Color.Red),
                textAlign = TextAlign.Center
            )
        }
    }
}
