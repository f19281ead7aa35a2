/*
 * Renders one entry as a full-width column with the given string centred in bold 15sp text and a
 * hairline divider beneath it; output depends only on conItem and the theme values.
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
fun ApprovedConsRow(conItem: String) {
    // Padding is applied after fillMaxWidth, so the 4dp sits inside the full width: a 360dp-wide
    // parent leaves 352dp for the children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 2dp bottom padding is the only gap between the text and the divider.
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
        // The 8dp inset on each side shortens the line to 336dp in the 352dp example, and the line
        // is drawn even when conItem is empty.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            thickness = 0.5.dp,
            color = MyColors.consignmentHeaderTextColor
        )
    }
}
