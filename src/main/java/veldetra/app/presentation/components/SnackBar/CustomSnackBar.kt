/*
 * Draws a snackbar as a bordered, elevated card from the visuals on SnackbarData, which must be
 * VeldetraSnackBarVisuals. The snackBarType on those visuals supplies the background, the border
 * color and the icon. The card holds a message area and, when there is an action label, a tappable
 * action at the right end. Tapping the label runs onActionClick. Duration and dismissal are left
 * to the host that shows the snackbar.
 */
package veldetra.app.presentation.components.SnackBar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

@Composable
fun VeldetraSnackBar(
    snackBarData: SnackbarData,
) {
    // The cast throws if the snackbar was shown with any other SnackbarVisuals implementation, so
    // callers must pass VeldetraSnackBarVisuals.
    val visuals = snackBarData.visuals as VeldetraSnackBarVisuals
    // One color drives the border, the icon tint, the message text and the action text, so each
    // type needs a border color that reads well on its own background.
    val borderColor = visuals.snackBarType.borderColor
    val message = visuals.message
    val backGroundColor = visuals.snackBarType.backGroundColor
    val iconResId = visuals.snackBarType.iconResId
    val actionLabel = visuals.actionLabel
    val onActionClick = visuals.onActionClick
    Card(
        modifier = Modifier
            .wrapContentHeight()
            .padding(16.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = backGroundColor),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        ),
        border = BorderStroke(1.dp, borderColor)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The weight of 1f gives the message row the width left over after the action label is
            // measured, so a long message wraps instead of pushing the action out of the card.
            Row(
                modifier = Modifier
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon and the action label never appear together. When actionLabel is set,
                // the icon and its 4dp spacer are left out and the message starts at the left
                // edge.
                if (actionLabel == null) {
                    VeldetraIcon(
                        iconResId = iconResId,
                        modifier = Modifier.size(25.dp),
                        tint = borderColor,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                VeldetraText(
                    text = message,
                    style = mediumTextStyle.copy(
                        color = borderColor,
                        fontSize = 12.sp
                    ),
                    textAlign = TextAlign.Start
                )

            }
            if (actionLabel != null) {
                // The label still looks and acts as clickable when onActionClick is null, but the
                // safe call makes a tap do nothing.
                VeldetraText(
                    text = actionLabel,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .clickable { onActionClick?.invoke() },
                    style = boldTextStyle.copy(
                        color = borderColor,
                        fontSize = 13.sp
                    )
                )
            }
        }
    }
}
