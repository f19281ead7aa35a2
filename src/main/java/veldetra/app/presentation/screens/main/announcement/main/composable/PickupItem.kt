/*
 * Draws one row of the pickup announcement list from a ConModel and turns its taps into view model
 * events. The row and each of its two icons call viewModel.setEvent with the item, so the
 * composable holds no state of its own. The phone and location events also carry the composition's
 * Context, which is read once per composition from LocalContext.
 */
package veldetra.app.presentation.screens.main.announcement.main.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract
import veldetra.app.presentation.screens.main.announcement.main.viewmodel.PickupAnnouncementVm

/**
 * One announced pickup: the sender, the origin and the sender's address, with icons to call or
 * locate the sender. A tap on the row opens a new consignment filled from this announcement.
 */
@Composable
fun PickupItem(item: ConModel, viewModel: PickupAnnouncementVm) {
    // This is read here, in composable scope, because a composition local can't be read inside the
    // click lambdas; the lambdas capture this value instead.
    val context = LocalContext.current
    // clickable comes after background and before padding, so the tap area and ripple cover the
    // whole rounded card, including its 12dp inner padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MyColors.signatureBackGround, RoundedCornerShape(8.dp))
            .clickable {
                // Sends the whole ConModel, not an id.
                viewModel.setEvent(PickupAnnouncementScreenContract.Event.OnConsignmentItemClick(item))
            }
            .padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the texts whatever width the two icons and spacers leave, so the icons
        // keep their place however long the texts are.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            VeldetraText(
                text = "${stringResource(R.string.sender)}: ${item.sender.fullName}",
                style = boldTextStyle.copy(fontSize = 14.sp),
                textAlign = TextAlign.Start
            )
            VeldetraText(
                text = "${stringResource(R.string.origin)}: ${item.cityFrom}",
                style = regularTextStyle.copy(fontSize = 12.sp),
                textAlign = TextAlign.Start
            )
            // Only the address is capped, at two lines; the sender and origin lines keep
            // VeldetraText's own line limit.
            VeldetraText(
                text = item.sender.address,
                style = regularTextStyle.copy(fontSize = 12.sp),
                textAlign = TextAlign.Start,
                maxLines = 2
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        VeldetraIcon(
            imageVector = Icons.Default.Phone,
            modifier = Modifier
                .size(28.dp)
                .clickable {
                    // The icon's own clickable takes taps on it, so tapping the phone icon sends
                    // OnPhoneIconClick without also firing the row's consignment click.
                    viewModel.setEvent(PickupAnnouncementScreenContract.Event.OnPhoneIconClick(item, context))
                },
            tint = MaterialTheme.colorScheme.primary
        )
        Spacer(modifier = Modifier.width(12.dp))
        VeldetraIcon(
            id = R.drawable.ic_location,
            modifier = Modifier
                .size(28.dp)
                .clickable {
                    // Carries the item and the context, like the phone icon's event, and likewise
                    // doesn't fire the row's click.
                    viewModel.setEvent(PickupAnnouncementScreenContract.Event.OnLocationIconClick(item, context))
                },
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
