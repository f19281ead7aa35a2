/*
 * Renders the payment and identification part of a consignment's detail view as a vertical stack
 * of DetailRow entries: invoice value, payment terms, consignment number and reference. The
 * invoice row is framed with a background and a primary-coloured border only when payable converts
 * to a positive integer. It also gets a refresh icon, wired to onIconClick, when needVendorUpdate
 * is true. Long-pressing the reference row copies the reference to the clipboard and shows a short
 * toast.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.util.string.formatWithThousandSeparator

/**
 * Holds no state of its own; the caller decides what a tap on the refresh icon does.
 */
@Composable
fun PaymentSection(
    consignment: ConModel,
    onIconClick: () -> Unit
) {

    Column(
        modifier = Modifier
            .padding(horizontal = 17.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // If the conversion throws, payable counts as not valid instead of crashing the screen; a
        // payable of 0 gives false and 1500 gives true.
        val isPayableValid: Boolean = try {
            consignment.payable.toInt() > 0
        } catch (e: Exception) {
            false
        }

        // Padding comes after the border, so it spaces the content inside the frame rather than
        // outside it.
        val modifier = if (isPayableValid) {
            Modifier
                .fillMaxWidth()
                .background(MyColors.signatureBackGround, RoundedCornerShape(8.dp))
                .border(
                    width = 1.5.dp,
                    color = MaterialTheme.colorScheme.primary,
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(8.dp)
        } else {
            Modifier.fillMaxWidth()
        }

        // Comparing with true means a null needVendorUpdate is handled like false, and no icon id
        // is passed.
        val iconId = if (consignment.needVendorUpdate == true) {
            R.drawable.ic_refresh
        } else {
            null
        }
        // The value is shown formatted whether or not it is valid; validity only changes the
        // framing.
        DetailRow(
            titleStrSourceId = R.string.consignmentInvoiceValue,
            content = formatWithThousandSeparator(consignment.payable),
            modifier = modifier,
            icon = iconId,
            onIconClick = onIconClick,
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Only 0 maps to before delivery; every other value, including negatives, shows after
        // delivery.
        val termsOfPayment = consignment.termsOfPayment
        DetailRow(
            titleStrSourceId = R.string.paymentMethod,
            content = stringResource(
                if (termsOfPayment == 0) R.string.beforeDelivery else R.string.afterDelivery
            )
        )

        Spacer(modifier = Modifier.height(10.dp))
        DetailRow(
            titleStrSourceId = R.string.consignmentNo,
            content = consignment.consignmentNo
        )
        Spacer(modifier = Modifier.height(10.dp))

        // These locals are read here during composition because the long-press callback below runs
        // outside composition and cannot read them itself.
        val clipboardManager = LocalClipboardManager.current
        val context = LocalContext.current
        val reference = consignment.reference

        // Long-pressing the reference row copies it to the clipboard
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(reference) {
                    // The pointerInput key is reference, so the gesture handler restarts when the
                    // reference changes and never copies an old value.
                    detectTapGestures(
                        onLongPress = {
                            clipboardManager.setText(AnnotatedString(reference))
                            Toast.makeText(
                                context,
                                context.getString(R.string.referenceNumberCopied),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Wrapping the row in a full-width Row makes the whole width respond to the long
            // press.
            DetailRow(
                titleStrSourceId = R.string.consignmentReference,
                content = consignment.reference
            )
        }

    }
}
