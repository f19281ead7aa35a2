/*
 * Draws a one-row header for sub-screens: a tappable arrow icon followed by a title looked up from
 * a string resource. The icon's click handler checks the shared lastClickTime value before calling
 * the caller's back callback. The title reuses the medium text style, recolored and set to 16 sp.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.lastClickTime
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * titleStringId must be a string resource id, because stringResource resolves it during
 * composition.
 */
@Composable
fun SubScreensHeader(
    modifier: Modifier = Modifier.fillMaxWidth(),
    titleStringId: Int,
    onBackBtnClick: () -> Unit
) {

    //  --  styles
    val textStyle: TextStyle =
        mediumTextStyle.copy(color = MyColors.consignmentHeaderTextColor)

    // Children are packed from the start and centered vertically, so the 24 dp icon lines up with
    // the text.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        VeldetraIcon(
            modifier = Modifier
                .height(24.dp)
                .width(36.dp)
                .clickable(
                    onClick = {
                        // ignore clicks that come within 800 ms of the previous one
                        val currentTime = System.currentTimeMillis()
                        if (currentTime - lastClickTime > 800) {
                            // lastClickTime is a shared top-level value, so a recent tap on any
                            // other control that uses it also blocks this one. For example, with a
                            // previous tap at 1000 ms, taps at 1500 ms and 1800 ms are ignored,
                            // while a tap at 1801 ms passes.
                            lastClickTime = currentTime
                            // The time is stored before the callback runs, so a second tap is
                            // dropped even while onBackBtnClick is still working.
                            onBackBtnClick()
                        }
                    }
                ),
            imageVector = Icons.Default.ArrowForward,
            tint = MyColors.consignmentDetailHeaderTextColor
        )

        // With zero start padding, the title sits right after the icon's 36 dp width.
        VeldetraText(
            text = stringResource(titleStringId),
            style = textStyle.copy(fontSize = 16.sp),
            modifier = Modifier.padding(start = 0.dp)
        )
    }
}
