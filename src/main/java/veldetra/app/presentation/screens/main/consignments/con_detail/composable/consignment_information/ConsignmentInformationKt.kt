/*
 * Draws a collapsible consignment details card: a title row with an expand icon, then, while
 * expanded, sender and receiver address sections, time, payment and an optional note. One saved
 * boolean drives everything. The card's click can only expand it, and ExpandIcon is handed the
 * same state object. The payment section's callback turns into a refresh event on the view model.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.cardsModifier
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.ExpandIcon
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType

/**
 * Copies mediumTextStyle, so only size and colour change and every other attribute is kept.
 */
val titleTextStyle = mediumTextStyle.copy(
    fontSize = 12.sp,
    color = MyColors.addressContent,
)

/**
 * Bold counterpart of titleTextStyle, two points larger.
 */
val contentTextStyle = boldTextStyle.copy(
    fontSize = 14.sp,
    color = MyColors.addressContent,
)

@Composable
fun ConsignmentInformation(
    consignment: ConModel,
    consignmentDetailVm: ConsignmentDetailVm
) {
    // Starts expanded, and rememberSaveable restores the value after configuration changes or
    // saved-state recreation.
    val isExpanded = rememberSaveable { mutableStateOf(true) }

    Column(
        modifier = cardsModifier
            .clickable(
                !isExpanded.value,
                onClick = remember(isExpanded) {
                    {
                        if (isExpanded.value) Unit
                        else isExpanded.value = !isExpanded.value
                    }
                }
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VeldetraText(
                modifier = Modifier.padding(start = 17.dp, top = 18.dp, end = 0.dp, bottom = 18.dp),
                text = stringResource(id = R.string.consignmentInformation),
                style = mediumTextStyle
            )
            // The weighted spacer takes the leftover width, pushing the icon to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            ExpandIcon(isBoxExpanded = isExpanded)
        }
        // When collapsed, only the title row is emitted.
        if (isExpanded.value) {
            Spacer(modifier = Modifier.height(18.dp))
            SectionsHeader(HeaderType.ORIGIN)
            AddressContentSection(
                CustomerType.SENDER,
                consignment = consignment,
                consignmentDetailVm
            )
            Spacer(modifier = Modifier.height(18.dp))
            SectionsHeader(HeaderType.DESTINATION)
            AddressContentSection(
                CustomerType.RECEIVER,
                consignment = consignment,
                consignmentDetailVm
            )
            Spacer(modifier = Modifier.height(18.dp))
            SectionsHeader(HeaderType.TIME)
            Spacer(modifier = Modifier.height(8.dp))
            TimeSection(
                consignment = consignment
            )
            Spacer(modifier = Modifier.height(18.dp))
            SectionsHeader(HeaderType.PAYMENT)
            Spacer(modifier = Modifier.height(8.dp))
            // The trailing lambda is PaymentSection's callback, mapped to the OnRefreshCnClick
            // event.
            PaymentSection(consignment = consignment) {
                consignmentDetailVm.setEvent(
                    ConsignmentDetailContract.Event
                        .ConsignmentDetailsEvents
                        .OnRefreshCnClick
                )
            }
            // The description block needs a note of at least five characters, so a four-character
            // note like "abcd" or an empty one hides the header too.
            if (consignment.note.length >= 5) {
                Spacer(modifier = Modifier.height(18.dp))
                SectionsHeader(HeaderType.DESCRIPTION)
                Spacer(modifier = Modifier.height(8.dp))
                NoteSection(
                    consignment = consignment
                )
            }
            // Closing gap appears whether or not the note block was drawn.
            Spacer(modifier = Modifier.height(18.dp))
        }
    }
}
