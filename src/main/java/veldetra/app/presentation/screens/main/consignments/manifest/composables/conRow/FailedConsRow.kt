/*
 * Shows a single text entry centred in a full-width column, bold at 15sp, with a 0.5dp divider
 * under it; the result depends only on conItem and the theme.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables.conRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle

@Composable
fun FailedConsRow(conItem: String) {
    // Because padding follows fillMaxWidth, the 4dp inset is taken inside the full width: a
    // 320dp-wide parent gives the children 312dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the 2dp bottom padding separates the text from the divider drawn under it.
        VeldetraText(
            modifier = Modifier
                .padding(bottom = 2.dp),
            text = conItem,
            style = boldTextStyle.copy(
                color = MyColors.textFieldInputColor,
                fontSize = 15.sp
            ),
            textAlign = TextAlign.Center
        )
        // With 8dp removed on each side, the 312dp example yields a 296dp line, drawn whether or
        // not conItem has any text.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            thickness = 0.5.dp,
            color = MyColors.consignmentHeaderTextColor
        )
    }
}
