/*
 * Renders a collapsible card for one consignment: a header row with a title, a badge counting the
 * consignment's item details, and an expand icon. Below the header, one row per item appears only
 * while the card is expanded. A single saveable boolean drives both the card's click handler and
 * the visibility of the item list. The same state object is passed to the expand icon, so any
 * change it makes there also shows or hides the list.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.ExpandIcon
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.cardsModifier

/**
 * @param consignment : ConModel
 */
@Composable
fun ConsignmentItems(consignment: ConModel) {
    // Expansion flag, false (collapsed) on first composition; rememberSaveable keeps its value
    // across configuration changes instead of resetting it to collapsed.
    val state = rememberSaveable {
        mutableStateOf(false)
    }
    // The card is only clickable while collapsed; a click expands it.
    Column(cardsModifier.clickable(enabled = !state.value, onClick = {
        if (!state.value)
            state.value = !state.value
    }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {

            VeldetraText(
                text = stringResource(R.string.consignmentItems),
                modifier = Modifier.padding(start = 17.dp, top = 18.dp, bottom = 18.dp),
                style = mediumTextStyle
            )

            // Weight 1f takes all leftover width in the row, pushing the badge and the expand icon
            // to the right edge.
            Spacer(modifier = Modifier.weight(1f))

            // The vertical padding before background sits outside the rounded pill, while the
            // padding after it spaces the count text inside the pill.
            Box(
                modifier = Modifier
                    .padding(vertical = 18.dp)
                    .background(
                        color = MyColors.itemsCountBackgroundColor,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
                contentAlignment = Alignment.Center
            ) {

                // The count is the list size, so three item details show as "3" followed by the
                // suffix string; an empty list shows 0, and expanding then draws no rows.
                VeldetraText(
                    text = "${consignment.itemDetail.size} ${stringResource(R.string.consignmentItemSuffix)}",
                    style = regularTextStyle.copy(
                        color = MyColors.itemsCountTextColor,
                        fontSize = 12.sp
                    )
                )
            }

            // Gets the MutableState object itself rather than its current value, so the icon
            // shares the very flag this card reads.
            ExpandIcon(isBoxExpanded = state)
        }

        // Item rows are composed only while expanded; collapsed, nothing below the header is
        // built.
        if (state.value) {
            consignment.itemDetail.forEach { item ->
                ContentItemRow(item)
                // Every item gets a 1dp divider after it, the last one included, so the list ends
                // with a line.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp),
                    color = MyColors.consignmentItemDividerColor
                )
            }
        }
    }
}
