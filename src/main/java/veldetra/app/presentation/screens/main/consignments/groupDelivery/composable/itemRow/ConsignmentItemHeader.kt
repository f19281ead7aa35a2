/*
 * Draws a 50dp header row for one consignment in a group delivery list: a tinted card shows the
 * consignment number and reference side by side, split by a vertical divider, and a red close
 * button sits beside it. Data only flows in from the model. The only output is onRemoveItem,
 * called with the consignment number when the close icon is tapped. The card tint comes from the
 * consignment's hex color string; for example, "1E88E5" becomes 0x991E88E5, which is that blue at
 * 153/255 (about 60%) opacity.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.TimeRemainingToEtaData

/**
 * The defaults let the header be called with no arguments. It then shows a sample consignment
 * number, and tapping remove does nothing.
 */
@Composable
fun ConsignmentItemHeader(
    model: GroupConModel = GroupConModel(
        con = ConModel(consignmentNo = "845154413")
    ),
    onRemoveItem: (items: String) -> Unit = {}
) {
    val removeIconTintAndBackColor = Color(0xFFB7000D)
    // Blending 10% of the red over white gives an opaque pale pink, so the button background does
    // not depend on what is drawn beneath it. Each channel is 0.1·c + 0.9·255: red 183 becomes
    // about 248, and green and blue 0 become about 230.
    val removeIconBackColor = removeIconTintAndBackColor.copy(alpha = 0.1f).compositeOver(Color.White)

    var countDownTimer by remember { mutableStateOf(TimeRemainingToEtaData(timeText = "00:00:00", timerTextColor = Color.Black, cardStatus = null)) }
    // These styles are merged onto the theme text styles below. Merge gives the argument's set
    // values priority, so this color and size win. Titles are 12sp and values are 16sp.
    val cardMoreContentTitleText = TextStyle(color = MyColors.consignmentHeaderTextColor, fontSize = 12.sp)
    val cardMoreContentValueText = TextStyle(color = MyColors.consignmentHeaderContentTextColor, fontSize = 16.sp)
    // The consignment color is a hex RGB string; "99" prefixes it with alpha. Non-hex is transparent.
    val headerBackColor = ("99" + model.con.color).toLongOrNull(16)?.let { Color(it) } ?: Color.Transparent
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With weight 1 against the close button's 0.27, the card takes about 1/1.27 ≈ 79% of the
        // row width, after the button's fixed padding.
        Row(
            Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
                .fillMaxHeight()
                .background(
                    color = headerBackColor,
                    shape = RoundedCornerShape(6.dp)
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both columns have weight 1, so the number and the reference split the card's width
            // equally, whatever their text lengths.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VeldetraText(
                    modifier = Modifier,
                    text = stringResource(id = R.string.consignmentNoTitle),
                    style = mediumTextStyle.merge(cardMoreContentTitleText)
                )
                // The start padding nudges the centered number 6dp to the right of its title.
                VeldetraText(
                    modifier = Modifier
                        .padding(start = 6.dp),
                    text = model.con.consignmentNo,
                    style = boldTextStyle.merge(cardMoreContentValueText)
                )
            }
            // The 11dp vertical inset inside the 50dp row leaves a divider about 28dp tall,
            // centered between the two columns.
            Divider(
                modifier = Modifier
                    .padding(vertical = 11.dp)
                    .fillMaxHeight()
                    .width(1.dp),
                color = MyColors.consignmentHeaderTextColor
            )
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VeldetraText(
                    text = stringResource(id = R.string.referenceNo),
                    style = mediumTextStyle.merge(cardMoreContentTitleText)
                )
                // The font size is copied after the merge, so the reference is drawn at 15sp
                // rather than the 16sp used for the consignment number.
                VeldetraText(
                    modifier = Modifier,
                    text = model.con.reference,
                    style = boldTextStyle.merge(cardMoreContentValueText).copy(fontSize = 15.sp),
                )
            }
        }
        // The remove button takes the remaining weight share (about 21%). Its rounded background
        // fills the full row height to match the card.
        Row(
            Modifier
                .weight(0.27f)
                .fillMaxHeight()
                .padding(end = 8.dp)
                .background(color = removeIconBackColor, shape = RoundedCornerShape(6.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VeldetraIcon(
                imageVector = Icons.Default.Close,
                modifier = Modifier
                    .size(30.dp)
                    .clickable {
                        // The callback receives only the consignment number string, so the caller
                        // has to find the item to remove by that value alone.
                        onRemoveItem.invoke(model.con.consignmentNo)
                    },
                tint = removeIconTintAndBackColor
            )
        }
    }
}
