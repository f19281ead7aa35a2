/*
 * Renders a profile header with a round avatar loaded from imageUrl through Coil, an edit badge
 * over it, and the name and mobile number beside it, followed by dividers. Tapping the badge opens
 * the system photo picker limited to images. The chosen image is turned into a Bitmap and handed
 * to onUploadImage. The composable holds no state of its own, so the avatar only changes when the
 * caller passes a new imageUrl.
 */
package veldetra.app.presentation.screens.main.profile.profile.composable

import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBitmapFromUri

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

@Composable
fun MainInfo(
  name: String,
  mobile: String,
  imageUrl: String,
  onUploadImage: (Bitmap) -> Unit
) {

  val context = LocalContext.current

  // The launcher is remembered across recompositions, so the result callback stays registered
  // while the picker is open.
  val imagePickerLauncher = rememberLauncherForActivityResult(
    contract = ActivityResultContracts.PickVisualMedia(),
    onResult = {
      if (it != null) {
        // The picked Uri and the current context go to createBitmapFromUri, and its result is
        // treated as non-null.
        val bitmap = it.createBitmapFromUri(context)!!
        onUploadImage(bitmap)
      }
    }
  )

  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Profile image with edit button
      Box(contentAlignment = Alignment.TopStart) {
        // Order matters here: the outer 8dp padding sits outside a 90dp bordered circle, so the
        // whole box is 106dp. The 4dp inner padding keeps the image off the ring, and the image is
        // clipped to an 82dp circle.
        Box(
          modifier = Modifier
            .padding(8.dp)
            .size(size = 90.dp)
            .border(
              border = BorderStroke(0.7f.dp, Color.LightGray),
              shape = CircleShape
            )
            .padding(4.dp)
            .clip(CircleShape)
        ) {

          // The image request is rebuilt on each recomposition from imageUrl. FillBounds stretches
          // the picture to the square without keeping its aspect ratio, and the circular clip
          // above then crops the corners.
          AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(imageUrl).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale =
            ContentScale.FillBounds,
          )

        }

        // The badge is drawn after the avatar, so it sits on top at the bottom-left corner of the
        // outer Box.
        VeldetraIcon(
          R.drawable.edit_ic,
          Modifier
            .clickable {
              imagePickerLauncher.launch(
                PickVisualMediaRequest(
                  mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                )
              )
            }
            .padding(8.dp)
            .background(Color.White, CircleShape)
            .size(28.dp)
            .padding(4.dp)
            .align(Alignment.BottomStart),
          MaterialTheme.colorScheme.primary
        )
      }

      // The fixed 100dp width forces a long name or number to wrap. The 28dp vertical padding
      // roughly centres two short lines against the 106dp avatar.
      Column(
        modifier = Modifier
          .width(100.dp)
          .padding(vertical = 28.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        VeldetraText(
          text = name,
          style = boldTextStyle.copy(color = MyColors.textFieldInputColor),
          textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(4.dp))
        VeldetraText(
          text = mobile,
          style = mediumTextStyle.copy(color = MyColors.textFieldInputColor),
          textAlign = TextAlign.Start
        )
      }

    }

    // The two 1dp dividers are drawn one after the other, so together they show a 2dp line under
    // the header.
    Divider(
      thickness = 1.dp,
      color = MyColors.consignmentItemDividerColor
    )
    Divider(
      thickness = 1.dp,
      color = MyColors.consignmentItemDividerColor
    )
  }

}
