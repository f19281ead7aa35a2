package veldetra.app.presentation.screens.main.consignments.manifest.composables.conRow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm

/** How long a barcode message stays over the table. */
private const val BARCODE_MESSAGE_INTERVAL_MS = 3000L

/**
 * The answer to the last checked barcode, drawn over the table: the barcode and its message, red
 * for a refusal and green for an accepted one. It hides itself after an interval.
 */
@Composable
fun PreviewAddConMessage(manifestVm: ManifestVm) {
    val messageState = manifestVm.viewState.value.barcodeMessageState
    val color = if (messageState.isError) MyColors.errorColor else MyColors.successColor

    // Keyed on the message, so a new barcode answer starts the interval again.
    LaunchedEffect(messageState) {
        delay(BARCODE_MESSAGE_INTERVAL_MS)
        manifestVm.setEvent(ManifestContract.Event.OnBarcodeMessageIntervalFinish)
    }

    Column(
        modifier = Modifier
            .background(MyColors.signatureBackGround, RoundedCornerShape(8.dp))
            .border(1.dp, color, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (messageState.inputBarcode.isNotEmpty())
            VeldetraText(
                text = messageState.inputBarcode,
                style = boldTextStyle.copy(color = MyColors.textFieldInputColor, fontSize = 15.sp),
                textAlign = TextAlign.Center
            )
        VeldetraText(
            text = messageState.barcodeMessage,
            style = mediumTextStyle.copy(color = color, fontSize = 14.sp),
            textAlign = TextAlign.Center
        )
    }
}
