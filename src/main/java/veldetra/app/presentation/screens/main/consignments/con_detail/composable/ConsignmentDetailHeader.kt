/*
 * Draws the top bar of the consignment detail screen as a single row: a close icon, a localized
 * title and the consignment number. The row holds no state of its own and only reads the
 * consignment's number. A tap on the icon is passed to the detail view model as a close event.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

/**
 * Recomposes when a different con is passed; consignmentDetailVm is used only to post the click
 * event.
 */
@Composable
fun ConsignmentDetailHeader(
    con: ConModel,
    consignmentDetailVm: ConsignmentDetailVm) {

    // Shared base style: both texts copy it and set 16sp, so a colour change here applies to the
    // title and the number alike.
    val headerTextStyle = mediumTextStyle.copy(color = MyColors.consignmentHeaderTextColor)

    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {

        // clickable comes after size, so the tap area is the 24dp icon square; the click only
        // posts OnCloseBtnClick, leaving the close handling to the view model.
        VeldetraIcon(modifier = Modifier.size(24.dp)
            .clickable { consignmentDetailVm.setEvent(ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnCloseBtnClick) },
            imageVector = Icons.Default.Close,
            iconColor = MyColors.consignmentDetailHeaderTextColor)
        VeldetraText(
            modifier = Modifier.padding(start = 16.dp),
            text = stringResource(id = R.string.consignmentDetail),
            style = headerTextStyle.copy(fontSize = 16.sp))

        // The number is shown as stored, 8dp after the title, so it reads as the title followed by
        // the number.
        VeldetraText(
            modifier = Modifier.padding(start = 8.dp),
            text = con.consignmentNo,
            style = headerTextStyle.copy(fontSize = 16.sp))

    }
}
