/*
 * Builds a full-screen form layout: a header with a back action, the caller's content below it,
 * and a bottom row holding a submit button, an optional second button, or a progress spinner while
 * loading. The caller supplies the string resource ids, the content and the callbacks, and this
 * function only decides layout and which controls appear. When isScreenScrollable is false, the
 * content column takes up the leftover height so the button row stays at the bottom instead of
 * scrolling with the content.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubScreensHeader

/**
 * Callers that set secondBtnVisible to true must also pass onSecondBtnClick, because the second
 * button reads it with a non-null assertion and throws if it is null when composed.
 */
@Composable
fun CreateConScreensBase(
    isScreenScrollable: Boolean = true,
    titleStringId: Int,
    btnTextStringId: Int = R.string.newConSubmit,
    secondTextStringId: Int = R.string.editConsignment,
    secondBtnVisible: Boolean = false,
    screenContent: @Composable () -> Unit,
    onBackBtnClick: () -> Unit,
    screenLoading: Boolean = false,
    onSubmitBtnClick: () -> Unit,
    submitBtnEnable: Boolean,
    onSecondBtnClick: (() -> Unit)? = null,
) {
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 15.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SubScreensHeader(modifier = Modifier, titleStringId = titleStringId, onBackBtnClick = onBackBtnClick)
            // SpaceBetween places the content column at the top and the button row at the bottom
            // when there is spare height; the scroll modifier is added only when the screen is
            // scrollable.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .then(if (isScreenScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // In the fixed case the content column is weighted to fill the remaining height,
                // pushing the button row to the bottom; in the scrolling case it just wraps its
                // content.
                Column(
                    modifier = if (isScreenScrollable) Modifier else Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(height = 20.dp))
                    Box(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        screenContent()
                    }
                }
                // While loading, the row gets a rounded primary-coloured background so the centred
                // spinner sits on a button-shaped block.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .then(
                            if (screenLoading) Modifier.background(
                                color = MaterialTheme.colorScheme.primary,
                                shape = RoundedCornerShape(10.dp)
                            ) else Modifier
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Loading replaces both buttons, so neither submit nor the second action can
                    // be clicked until screenLoading turns false.
                    if (screenLoading) {
                        CircularProgressIndicator(
                            color = MaterialTheme.colorScheme.secondary,
                        )
                    } else {
                        // Each button has weight 1, so when the second button is shown the two
                        // split the row width equally around the 10dp spacer; when it is hidden,
                        // submit fills the whole row.
                        VeldetraButton(
                            modifier = Modifier.weight(1f),
                            onClick = onSubmitBtnClick,
                            text = stringResource(id = btnTextStringId),
                            enabled = submitBtnEnable
                        )
                        if (secondBtnVisible) {
                            Spacer(modifier = Modifier.width(10.dp))
                            // The second button does not read submitBtnEnable, so it stays
                            // clickable even while submit is disabled.
                            VeldetraButton(
                                modifier = Modifier.weight(1f),
                                onClick = onSecondBtnClick!!,
                                text = stringResource(id = secondTextStringId),
                                buttonContainerColor = Color.Black
                            )
                        }
                    }
                }
            }
        }
    }
}
