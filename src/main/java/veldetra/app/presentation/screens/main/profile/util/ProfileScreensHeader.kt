/*
 * Draws a full-width header for profile screens: a row holding a tappable arrow icon and a bold
 * title, with equal vertical spacing above and below and a thin divider underneath. The icon's
 * click calls the caller's onBackBtnClick lambda; the header keeps no state of its own.
 */
package veldetra.app.presentation.screens.main.profile.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle

@Composable
fun ProfileScreensHeader(
    title: String,
    onBackBtnClick: () -> Unit
){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(13.dp))
        Row(
            modifier = Modifier
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Only the icon carries the clickable modifier, so taps on the title or on the empty
            // space do nothing.
            VeldetraIcon(
                modifier = Modifier.clickable { onBackBtnClick() },
                imageVector = Icons.Filled.ArrowForward,
                tint = MyColors.consignmentHeaderTextColor
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The style copies boldTextStyle and changes only its colour, so font size and weight
            // stay the same.
            VeldetraText(
                text = title,
                style = boldTextStyle.copy(
                    color = MyColors.consignmentDetailHeaderTextColor
                )
            )
        }
        Spacer(modifier = Modifier.height(13.dp))
        // The divider sits outside the padded row, so it is not inset by the 16.dp start padding
        // and spans the column's full width.
        Divider(
            thickness = 1.dp,
            color = MyColors.consignmentItemDividerColor
        )
    }
}
