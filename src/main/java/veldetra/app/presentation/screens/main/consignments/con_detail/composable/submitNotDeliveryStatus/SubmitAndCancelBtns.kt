/*
 * Shows the submit and cancel buttons for choosing a delivery status, or a loading animation in
 * their place while stateLoading is true. When not loading, it looks up the selected status id in
 * statusModel and passes the matching status to onUpdateDynamicStatus on submit. Cancel just calls
 * onCancelClicked. The caller owns the selection state and this code only reads it, so the row
 * recomposes whenever the caller changes the id.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import android.graphics.Bitmap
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

@Composable
fun SubmitAndCancelButtons(
    selectedStatusIdState: MutableState<String>,
    stateLoading: Boolean,
    statusModel: List<StatusModel>,
    onUpdateDynamicStatus: (StatusModel) -> Unit,
    onCancelClicked: () -> Unit,
    selectedPictures: List<Bitmap>
) {
    // The button row and the loading box share this height, so switching between them does not
    // change the layout's height.
    val submitCancelBtnHeight = 44.dp
    if (!stateLoading) {
        // find returns the first status whose id equals the selected id, or null when no status
        // matches.
        val selectedModel = statusModel.find { it.id == selectedStatusIdState.value }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A status that requires an attachment can only be submitted once a picture is selected
            val isSubmitEnable = selectedModel == null || !selectedModel.requireAttachment || selectedPictures.isNotEmpty()
            // Both buttons take weight 1f, so they split the width left after the 16dp spacer
            // equally. A click only reaches onUpdateDynamicStatus when a status matched, and is
            // otherwise ignored even though the button can be enabled.
            VeldetraButton(modifier = Modifier.weight(1f),
                buttonContainerColor = Color.White,
                onClick = {
                    if (selectedModel != null) {
                        onUpdateDynamicStatus(selectedModel)
                    }
                },
                text = stringResource(id = R.string.submitStatus),
                textColor = MyColors.consignmentHeaderTextColor,
                buttonHeight = submitCancelBtnHeight,
                border = BorderStroke(1.dp, Color.Black),
                enabled = isSubmitEnable)
            Spacer(modifier = Modifier.width(16.dp))
            VeldetraButton(modifier = Modifier.weight(1f),
                buttonContainerColor = Color.Black,
                onClick = { onCancelClicked() },
                text = stringResource(id = R.string.cancelStatus),
                textColor = Color.White,
                buttonHeight = submitCancelBtnHeight)
        }

    } else {
        // This box takes the row's place while loading, with the primary colour and the same shape
        // as the buttons.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(submitCancelBtnHeight)
            .background(MaterialTheme.colorScheme.primary, shape = veldetraButtonShape), contentAlignment = Alignment.Center) {
            // The animation is centred by the box's contentAlignment.
            VeldetraLottie(rawJson = R.raw.loading_balls)
        }
    }
}
