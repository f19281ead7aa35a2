/*
 * Renders a full-width row that holds either a loading animation or up to two equal-width action
 * buttons described by a ButtonsUiState. While isLoading is true, the row shows only a
 * primary-colored box with the button shape and a Lottie animation, so neither button can be
 * clicked. Otherwise each button appears only when its params' visibility flag is set, and its
 * click goes straight to the caller's lambda.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.veldetraButtonShape
import veldetra.app.presentation.components.VeldetraLottie

@Composable
fun PairStatusButtons(
    buttonsUiState: ButtonsUiState,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
    isLoading : Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The loading box takes the buttons' place at the same 44dp height and shape, so the row
        // does not change height when loading starts or stops.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(MaterialTheme.colorScheme.primary, veldetraButtonShape),
                contentAlignment = Alignment.Center
            ) {
                VeldetraLottie(rawJson = R.raw.loading_balls)
            }
        } else {
            if (buttonsUiState.positiveBtnParams.visibility) {
                // weight(1f) on each visible button splits the row evenly, so two buttons get half
                // the width each and a lone button gets all of it.
                VeldetraButton(
                    modifier = Modifier.weight(1f),
                    buttonContainerColor = buttonsUiState.positiveBtnParams.btnBackgroundColor,
                    onClick = { onPositiveButtonClick() },
                    text = stringResource(buttonsUiState.positiveBtnParams.textId),
                    textColor = buttonsUiState.positiveBtnParams.btnTextColor,
                    buttonHeight = 44.dp
                )
            }
            // The 16dp gap is added only when both buttons show, so a single button has no stray
            // margin beside it.
            if (buttonsUiState.positiveBtnParams.visibility && buttonsUiState.negativeBtnParams.visibility)
                Spacer(modifier = Modifier.width(16.dp))

            if (buttonsUiState.negativeBtnParams.visibility) {
                VeldetraButton(
                    modifier = Modifier.weight(1f),
                    buttonContainerColor = buttonsUiState.negativeBtnParams.btnBackgroundColor,
                    onClick = { onNegativeButtonClick() },
                    text = stringResource(buttonsUiState.negativeBtnParams.textId),
                    textColor = buttonsUiState.negativeBtnParams.btnTextColor,

                    buttonHeight = 44.dp
                )
            }
        }
    }
}
