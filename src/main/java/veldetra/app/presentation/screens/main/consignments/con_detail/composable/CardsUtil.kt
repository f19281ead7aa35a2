/*
 * Provides shared styling and an expand toggle for consignment detail cards. cardsModifier gives a
 * card a full-width white body with a 1dp border, both with 4dp rounded corners. ExpandIcon flips
 * a Boolean state that the caller owns, and the caller can read the same state to show or hide the
 * card body.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

/**
 * Background is applied before border, so the border is drawn on top of the white fill with the
 * same corner shape.
 */
val cardsModifier = Modifier
    .fillMaxWidth()
    .background(Color.White, RoundedCornerShape(4.dp))
    .border(1.dp, MyColors.consignmentItemDividerColor, RoundedCornerShape(4.dp))
    .padding()

@Composable
fun ExpandIcon(
    isBoxExpanded: MutableState<Boolean>
) {
    // Padding of 17dp comes before size, so the visible circle is 25dp while the Box occupies 59dp
    // in total. Because clickable follows size, only that inner 25dp circle reacts to taps.
    Box(
        modifier =
        Modifier
            .padding(17.dp)
            .size(25.dp)
            .background(MyColors.expandIconBackgroundColor, CircleShape)
            .clickable {
                isBoxExpanded.value = !isBoxExpanded.value
            },
        contentAlignment = Alignment.Center
    ) {
        // Reading isBoxExpanded.value here makes the icon recompose on each toggle: the arrow
        // points up while expanded and down while collapsed.
        VeldetraIcon(
            imageVector = if (isBoxExpanded.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
            tint = MyColors.expandIconColor
        )
    }
}
