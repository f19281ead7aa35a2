/*
 * Draws one content choice as a full-width row with a checkbox and the bold item name. The row and
 * the checkbox both send the same model to onItemClick, and the caller owns selection by passing
 * isSelected back in.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.util.content.ContentModel
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle

@Composable
fun ContentItem(
    contentModel: ContentModel,
    onItemClick: (ContentModel) -> Unit,
    isSelected: Boolean
) {
    val source = remember { MutableInteractionSource() }
    // Nothing is remembered locally here, so the checkbox only changes when the caller passes a
    // new isSelected after onItemClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick(contentModel) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val source2 = remember { MutableInteractionSource() }
        // The boolean from onCheckedChange is ignored, so each tap is a toggle request for the
        // model; the extra clickable adds no ripple (indication = null).
        Checkbox(checked = isSelected, onCheckedChange = {
            onItemClick(contentModel)
        }, modifier = Modifier.clickable(interactionSource = source2, indication = null) {
            onItemClick(contentModel)
        })

        Spacer(modifier = Modifier.width(12.dp))
        // The name uses the shared bold style at 15sp.
        VeldetraText(text = contentModel.name, style = boldTextStyle.copy(fontSize = 15.sp))
    }
}
