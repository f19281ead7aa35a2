/*
 * Draws the small header chip that labels a section of the consignment information: a rounded,
 * tinted row holding an icon, a thin vertical separator and a caption. Both the icon and the
 * caption text come from the given header type's iconResId and textResId. The icon, separator and
 * caption all use the same header text color.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

@Composable
fun SectionsHeader(headerType: HeaderType) {
    // The order of modifiers matters here. The first padding sits outside the background and
    // shifts the whole chip 9dp from the start. The second padding is inside the fill, so the
    // rounded color extends 8dp left and right and 4dp above and below the content.
    Row(
        modifier = Modifier
            .padding(start = 9.dp)
            .background(
                color = MyColors.consignmentHeaderColor,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        VeldetraIcon(
            iconResId = headerType.iconResId,
            tint = MyColors.consignmentHeaderTextColor,
            modifier = Modifier.padding(start = 4.dp)
        )
        // The 12dp height, 1dp width and 8dp padding on each side make a short vertical bar
        // between the icon and the caption.
        Divider(
            modifier = Modifier
                .height(12.dp)
                .padding(horizontal = 8.dp)
                .width(1.dp),
            color = MyColors.consignmentHeaderTextColor
        )
        // The caption takes the shared medium style at 12sp in the header text color, so it
        // matches the icon's tint.
        VeldetraText(
            text = stringResource(headerType.textResId),
            style = mediumTextStyle.copy(
                color = MyColors.consignmentHeaderTextColor,
                fontSize = 12.sp
            )
        )
    }
}
