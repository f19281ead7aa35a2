/*
 * Draws one consignment item as a horizontal row, with the item's name on the left and its
 * quantity in a rounded, coloured pill on the right, both vertically centred.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ItemDetail
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

@Composable
fun ContentItemRow(itemDetail: ItemDetail) {

    // Both styles are copies of the shared regular style that change only the colour and font
    // size.
    val style = regularTextStyle.copy(color = MyColors.contentItemDetailTextColor, fontSize = 14.sp)
    val countStyle = regularTextStyle.copy(
        color = MyColors.itemsCountTextColor,
        fontSize = 12.sp
    )

    // Used as padding on every side of the row and again as start padding on the name, so the name
    // begins 34.dp in from the row's left edge.
    val itemPadding = 17.dp

    Row(
        modifier = Modifier
            .padding(itemPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the name all the width the pill leaves, which keeps the pill at the
        // row's end.
        VeldetraText(
            modifier = Modifier
                .padding(start = itemPadding)
                .weight(1f),
            text = itemDetail.name,
            style = style
        )

        // The background comes before the padding, so the 7.dp horizontal padding falls inside the
        // coloured shape.
        Box(
            modifier = Modifier
                .background(MyColors.itemsCountBackgroundColor, RoundedCornerShape(12.dp))
                .padding(horizontal = 7.dp),
            contentAlignment = Alignment.Center
        ) {
            VeldetraText(
                text = itemDetail.qty,
                style = countStyle
            )
        }
    }
}
