/*
 * Draws the group delivery row, with a positive status button and a negative status button, from
 * the view model's view state. The first consignment and the loading flag pick one of two
 * GroupButtonsUiState values. The chosen state supplies each button's visibility, colours, text
 * and status code. A click sends UpdateStaticStatus or UpdateNegativeStatus to the view model
 * through setEvent.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

@Composable
fun GroupSubmitStatusButtons(groupDeliveryVm:GroupDeliveryVm){

    val consignments = groupDeliveryVm.viewState.value.consList
    val btnHeight = 44.dp
    // Only an empty list dims the buttons, and loading on its own leaves them at full alpha.
    val btnAlpha = if (consignments.isEmpty()) 0.9f else 1f
    // This is false when the list is empty or a load is running, and the unavailable branch uses
    // it to disable the buttons.
    val isBtnEnable = !(consignments.isEmpty() or groupDeliveryVm.viewState.value.isLoading)
    // Each visible button has weight 1f, so two buttons split the width with an 8 dp gap, and a
    // single button fills the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // With no consignments, a negative placeholder keeps the buttons in the unavailable state
        val btnState = if((consignments.firstOrNull() ?: GroupConModel(ConModel(negative = true))).con.negative || groupDeliveryVm.viewState.value.isLoading )
            // Only the first consignment's negative flag is checked, so later consignments never
            // change the state.
            GroupButtonsUiState.UnavailableToSubmitStatus
        else
            GroupButtonsUiState.Delivery

        // In this branch the buttons get the enabled flag and the alpha. Their click handlers
        // check isBtnEnable again, so a disabled click sends no event.
        if (btnState == GroupButtonsUiState.UnavailableToSubmitStatus) {
            if (btnState.positiveBtnParams.visibility)
                VeldetraButton(
                    modifier = Modifier
                        .weight(1f)
                        .alpha(btnAlpha),
                    buttonContainerColor = btnState.positiveBtnParams.btnBackgroundColor,
                    onClick = {
                        if (isBtnEnable)
                            groupDeliveryVm.setEvent(
                                GroupDeliveryContract.Event.UpdateStaticStatus(
                                    statusCode = btnState.positiveBtnParams.statusToSubmit
                                )
                            )
                        else Unit
                    },
                    text = stringResource(
                        btnState.positiveBtnParams.textId,
                    ),
                    textColor = btnState.positiveBtnParams.btnTextColor,
                    buttonHeight = btnHeight,
                    enabled = isBtnEnable,
                )
            // The negative button sends the negative params' status code, not the positive one.
            if (btnState.negativeBtnParams.visibility)
                VeldetraButton(
                    modifier = Modifier
                        .weight(1f)
                        .alpha(btnAlpha),
                    buttonContainerColor = btnState.negativeBtnParams.btnBackgroundColor,
                    onClick = {
                        if (isBtnEnable)
                            groupDeliveryVm.setEvent(
                                GroupDeliveryContract.Event.UpdateNegativeStatus(
                                    statusCode = btnState.negativeBtnParams.statusToSubmit
                                )
                            )
                        else Unit
                    },
                    text = stringResource(
                        id = btnState.negativeBtnParams.textId,
                    ),
                    textColor = btnState.negativeBtnParams.btnTextColor,
                    buttonHeight = btnHeight,
                    enabled = isBtnEnable
                )

        } else {

            // This branch is reached only when loading is off and a non-negative first consignment
            // exists. The list is then non-empty, so the buttons need no enabled flag or alpha,
            // and clicks always send events.
            if (btnState.positiveBtnParams.visibility)
                VeldetraButton(
                    modifier = Modifier
                        .weight(1f),
                    buttonContainerColor = btnState.positiveBtnParams.btnBackgroundColor,
                    onClick = {
                        groupDeliveryVm.setEvent(
                            GroupDeliveryContract.Event.UpdateStaticStatus(
                                statusCode = btnState.positiveBtnParams.statusToSubmit
                            )
                        )
                    },
                    text = stringResource(
                        btnState.positiveBtnParams.textId,
                    ),
                    textColor = btnState.positiveBtnParams.btnTextColor,
                    buttonHeight = btnHeight

                )
            // This mirrors the unavailable branch's negative button but has no enabled check.
            if (btnState.negativeBtnParams.visibility)
                VeldetraButton(
                    modifier = Modifier
                        .weight(1f),
                    buttonContainerColor = btnState.negativeBtnParams.btnBackgroundColor,
                    onClick = {
                        groupDeliveryVm.setEvent(
                            GroupDeliveryContract.Event.UpdateNegativeStatus(
                                statusCode = btnState.negativeBtnParams.statusToSubmit
                            )
                        )
                    },
                    text = stringResource(
                        btnState.negativeBtnParams.textId,
                    ),
                    textColor = btnState.negativeBtnParams.btnTextColor,
                    buttonHeight = btnHeight
                )
        }

    }
}
