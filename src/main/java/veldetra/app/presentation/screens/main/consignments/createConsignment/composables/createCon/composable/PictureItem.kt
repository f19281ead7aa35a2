/*
 * Draws one picture thumbnail whose size comes wholly from the caller's modifier, with a round
 * delete button over its top-right corner that passes the same Bitmap back through onRemove.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.components.VeldetraIcon

/**
 * One attached picture with a delete icon at its corner; the icon hands the picture to onRemove.
 */
@Composable
fun PictureItem(
    picture: Bitmap,
    modifier: Modifier,
    onRemove: (Bitmap) -> Unit
) {
    // The 4dp padding is applied inside the caller's modifier, which leaves a gap between
    // neighbouring thumbnails.
    Box(modifier = modifier.padding(4.dp)) {
        // Crop fills the box and cuts off whatever overflows, so pictures of any aspect ratio give
        // even tiles; clip rounds the corners.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(8.dp)),
            bitmap = picture.asImageBitmap(),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // Putting padding before size and background insets the 24dp white circle 4dp from the
        // corner, and the click area is the circle alone.
        VeldetraIcon(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp)
                .size(24.dp)
                .background(Color.White, CircleShape)
                .clickable { onRemove(picture) },
            imageVector = Icons.Filled.Close,
            tint = Color.Red
        )
    }
}
