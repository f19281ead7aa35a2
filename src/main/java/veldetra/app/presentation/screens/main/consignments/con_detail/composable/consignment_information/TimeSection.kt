/*
 * Renders text blocks for a consignment from its ConModel. NoteSection shows the note, and
 * TimeSection shows the pickup and delivery ranges. Both use the same 17dp horizontal inset, full
 * width, start alignment and 12sp medium style, so their text lines up. Neither holds state; each
 * reads the model on every composition.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import veldetra.app.presentation.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

/**
 * Unlike the ranges in TimeSection, the note is not checked for blank, so its text is emitted
 * whatever it contains.
 */
@Composable
fun NoteSection(consignment: ConModel) {
    Column(
        modifier = Modifier
            .padding(horizontal = 17.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VeldetraText(
            text = consignment.note,
            style = mediumTextStyle.copy(
                color = MyColors.addressContent,
                fontSize = 12.sp
            ),
            textAlign = TextAlign.Start
        )
    }
}

/**
 * The pickup and delivery windows of the consignment, each shown only when it is set.
 */
@Composable
fun TimeSection(consignment: ConModel) {
    // spacedBy inserts the 10dp only between lines, so a single visible range gets no extra gap.
    Column(
        modifier = Modifier
            .padding(horizontal = 17.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each title resource is paired with its range, and blank or whitespace-only ranges are
        // dropped, with pickup always listed first. For example, an empty pickupRange and a
        // deliveryRange of "10:00-12:00" give a single line: the RunsheetRangeTitle text, then " :
        // 10:00-12:00".
        listOf(
            R.string.PickupRangeTitle to consignment.pickupRange,
            R.string.RunsheetRangeTitle to consignment.deliveryRange
        ).filter { it.second.isNotBlank() }.forEach { (title, range) ->
            VeldetraText(
                text = stringResource(title) + " : " + range,
                style = mediumTextStyle.copy(
                    color = MyColors.addressContent,
                    fontSize = 12.sp
                ),
                textAlign = TextAlign.Start
            )
        }
    }
}
