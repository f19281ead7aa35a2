/*
 * Draws one clickable profile row: an icon and a string-resource title on the left, an optional
 * text value and an optional arrow on the right, with taps forwarded to the caller.
 */
package veldetra.app.presentation.screens.main.profile.profile.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText

/**
 * title must be a string resource ID, since it is resolved with stringResource; content defaults
 * to null and arrowIconVisible to true.
 */
@Composable
fun SectionRow(title: Int, iconResId: Int, content: String? = null, arrowIconVisible: Boolean = true ,onRowClick: () -> Unit) {
    // SpaceBetween pushes the two inner groups to opposite edges, and clickable makes the whole
    // width tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onRowClick() }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            VeldetraIcon(iconResId = iconResId, modifier = Modifier.size(25.dp))

            // Add space between the icon and the text
            Spacer(modifier = Modifier.width(12.dp))

            VeldetraText(text = stringResource(title))
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // The 25 dp spacer follows the value only when content is present, keeping it clear of
            // the arrow.
            if (content != null) {
                VeldetraText(text = content)
                Spacer(modifier = Modifier.width(25.dp))
            }
            // With no content and no arrow, the right group stays empty.
            if (arrowIconVisible) {
                VeldetraIcon(
                    imageVector = Icons.Filled.KeyboardArrowLeft,
                    modifier = Modifier.size(25.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }

    }
}
