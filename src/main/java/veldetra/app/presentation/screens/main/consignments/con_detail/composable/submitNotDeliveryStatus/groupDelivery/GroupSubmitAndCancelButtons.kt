/*
 * Shows the submit and cancel buttons for a group not-delivered status, or a loading animation in
 * their place while a dynamic status update is in progress. The selected status id is held by the
 * caller and matched against the view model's fetched status list to find the chosen status. Both
 * buttons only send events to the view model, which owns the resulting work and the loading flag.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.groupDelivery

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.veldetraButtonShape
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

@Composable
fun GroupSubmitAndCancelButtons(
    groupDeliveryVm: GroupDeliveryVm,
    selectedStatusIdState: MutableState<String>
) {
    // The loading flag decides the whole layout, so the buttons cannot be pressed again until the
    // update in progress finishes.
    if (!groupDeliveryVm.viewState.value.dynamicUpdateStatusState.isLoading) {
        // This is null when nothing is selected or when the id matches no fetched status, and the
        // submit handler then does nothing.
        val selectedStatus: StatusModel? = groupDeliveryVm.viewState.value
            .fetchStatusStateListState.statuses.find { status -> status.id == selectedStatusIdState.value }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The button is enabled when no status is selected, when the status needs no
            // attachment, or when it needs one and at least one picture is selected. For example,
            // a status needing an attachment with zero pictures disables it. With no selection it
            // stays enabled, but a click sends no event.
            VeldetraButton(
                modifier = Modifier.weight(1f),
                buttonContainerColor = Color.White,
                onClick = { selectedStatus?.let { selectedStatus ->
                    groupDeliveryVm.setEvent(GroupDeliveryContract.Event.SubmitNotDeliveryStatusEvents.UpdateDynamicStatus(selectedStatus.code)) } },
                text = stringResource(id = R.string.submitStatus),
                textColor = MyColors.consignmentHeaderTextColor,
                buttonHeight = 44.dp,
                border = BorderStroke(width = 1.dp, color = Color.Black),
                // A status that requires an attachment can only be submitted once pictures are selected
                enabled = (selectedStatus != null &&
                        selectedStatus.requireAttachment &&
                        groupDeliveryVm.viewState.value.selectedPictures.isEmpty().not()) || selectedStatus == null || selectedStatus.requireAttachment.not()
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Cancel is always enabled and sends its event regardless of the selection or the
            // pictures.
            VeldetraButton(
                modifier = Modifier.weight(1f),
                buttonContainerColor = Color.Black,
                onClick = { groupDeliveryVm.setEvent(GroupDeliveryContract.Event.SubmitNotDeliveryStatusEvents.OnCancelBtnClick) },
                text = stringResource(id = R.string.cancelStatus),
                textColor = Color.White,
                buttonHeight = 44.dp
            )
        }
    } else {
        // The placeholder uses the same 44 dp height and button shape as the buttons it replaces,
        // filled with the theme's primary color.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = veldetraButtonShape
                ), contentAlignment = Alignment.Center
        ) {
            VeldetraLottie(
                R.raw.loading_balls
            )
        }
    }
}
