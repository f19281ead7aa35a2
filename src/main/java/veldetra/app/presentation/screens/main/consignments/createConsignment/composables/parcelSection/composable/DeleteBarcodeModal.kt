/*
 * Shows a confirmation dialog that asks whether to delete one barcode. The dialog shows the
 * barcode centred, then a localized question, then a row with yes and no buttons. It holds no
 * state of its own, so it stays on screen for as long as the caller keeps composing it, and both
 * outcomes are passed back through the two callbacks.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

/**
 * Yes calls only onAgreeBtnClick and does not call onDismiss, so the caller must hide the dialog
 * in that callback as well.
 */
@Composable
fun DeleteBarcodeModal(
    deletingBarcode: String,
    onDismiss:()->Unit,
    onAgreeBtnClick: () -> Unit
){
    // A tap outside the dialog or the back key calls onDismiss, the same as the no button.
    Dialog(
        onDismissRequest = { onDismiss.invoke() }
    ) {
        // The white background, white border and padding are all drawn inside the same 8 dp
        // rounded shape.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, Color.White, RoundedCornerShape(8.dp))
                .padding(10.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // The barcode is shown exactly as passed in, so an empty string leaves only a
                // blank line above the question.
                VeldetraText(text = deletingBarcode, modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = regularTextStyle.copy(color = MyColors.consignmentHeaderTextColor))
                Spacer(modifier = Modifier.height(8.dp))
                VeldetraText(text = stringResource(R.string.deleteBarcodeMessage), modifier = Modifier.align(Alignment.Start))
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                ) {
                    // The Row has no arrangement set, so both buttons sit at the start, with a 10
                    // dp gap between them.
                    VeldetraButton(
                        modifier = Modifier,
                        text = stringResource(R.string.yes),
                        onClick = { onAgreeBtnClick.invoke() },
                        fontSize = 11.sp,
                        buttonHeight = 35.dp
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    VeldetraButton(
                        modifier = Modifier,
                        text = stringResource(R.string.no),
                        onClick = { onDismiss.invoke() },
                        fontSize = 11.sp,
                        buttonHeight = 35.dp
                    )
                }
            }
        }
    }
}
