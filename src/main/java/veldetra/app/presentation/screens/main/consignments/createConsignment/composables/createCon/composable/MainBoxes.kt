/*
 * Draws a tappable section row for the consignment-creation screen. The row is bordered and
 * rounded, with a bold title on the left. On the right it shows an "uncompleted" label, only while
 * the section is incomplete, then a round arrow badge. When the section is not accessible, the row
 * fades to half opacity and ignores taps. ArrowIcon is the badge that SectionBox places at the end
 * of each row.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.debounceClickable
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * Leaving out accessible gives a fully opaque row whose taps reach onSectionClick.
 */
@Composable
fun SectionBox(
    title: String,
    isSectionComplete: Boolean,
    onSectionClick: () -> Unit,
    accessible: Boolean = true
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(alpha = if (accessible) 1f else 0.5f)
            .border(
                width = 1.dp,
                color = MyColors.consignmentHeaderTextColor,
                shape = RoundedCornerShape(4.dp)
            )
            .clip(RoundedCornerShape(4.dp))
            .debounceClickable {
                // The row keeps its click modifier even when locked, so this check is what turns
                // taps on a dimmed section into no-ops.
                if (accessible) onSectionClick()
            }
            .padding(horizontal = 20.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VeldetraText(
            modifier = Modifier,
            text = title,
            style = boldTextStyle.copy(fontSize = 14.sp)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Complete sections drop the label, leaving only the spacer and the arrow.
            if (!isSectionComplete) {
                VeldetraText(
                    text = stringResource(R.string.uncompletedSection),
                    style = mediumTextStyle.copy(
                        color = MyColors.textFieldInputColor,
                        fontSize = 13.sp
                    )
                )
            }
            // The spacer is always added, so the arrow keeps a 20.dp gap whether or not the label
            // is shown.
            Spacer(modifier = Modifier.width(20.dp))
            ArrowIcon()
        }
    }
}

@Composable
fun ArrowIcon() {
    // This is a fixed 25.dp circle with the icon centred inside it.
    Box(
        modifier = Modifier
            .size(25.dp)
            .background(
                color = MyColors.expandIconBackgroundColor,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The arrow points left and takes the theme's primary colour.
        VeldetraIcon(
            imageVector = Icons.Filled.KeyboardArrowLeft,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
