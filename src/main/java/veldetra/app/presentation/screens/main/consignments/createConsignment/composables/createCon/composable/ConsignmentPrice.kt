/*
 * Shows the create-consignment screen's total cost as a label and the view model's evaluated price
 * in one row, with the price passed through the thousand-separator formatter.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.util.string.formatWithThousandSeparator

@Composable
fun ConsignmentPriceSection(modifier: Modifier,createConVm: CreateConVm) {

    // The caller's modifier applies to this Box, and the Box centers the Row within whatever space
    // that modifier gives it.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            VeldetraText(text = stringResource(R.string.totalCost))
            // Keeps a fixed 4 dp gap between the label and the amount.
            Spacer(modifier = Modifier.width(4.dp))
            // The price is read from the view model on each composition, not held here.
            VeldetraText(
                text = formatWithThousandSeparator(createConVm.evaluatedPrice.value)
            )
        }
    }
}
