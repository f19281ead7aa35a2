/*
 * Lets the user attach pictures by camera or gallery and shows the pictures already attached. The
 * parent owns the list of bitmaps, and this composable only reports additions through
 * onSelectedPicture and removals through PictureItem's onRemovePicture. Tapping the add icon opens
 * a bottom sheet with two choices. The camera choice hands off to onOpenCamera, and the gallery
 * choice launches the system photo picker, whose result is decoded and passed up. Taps on the add
 * icon share the imported lastClickTime, so rapid repeat taps are ignored.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.lastClickTime
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBitmapFromUri

/**
 * The picturesList passed in decides which layout is shown, so after a callback fires the parent
 * must pass back an updated list for the screen to change.
 */
@Composable
fun AttachmentsSection(
    modifier: Modifier,
    pictureBoxModifier: Modifier,
    picturesList: List<Bitmap>,
    onOpenCamera: (() -> Unit)? = null,
    onSelectedPicture: (Bitmap) -> Unit,
    onRemovePicture: (Bitmap) -> Unit
) {
    // Set to true while the gallery picker is open and cleared when the picker returns a result.
    val showPickImageDialog = remember { mutableStateOf(false) }
    // Controls whether the choice bottom sheet is composed at all; every path that leaves the
    // sheet sets it back to false.
    val showImageMethodDialog = remember { mutableStateOf(false) }
    // With skipPartiallyExpanded the sheet opens straight to its full height instead of stopping
    // halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context: Context = LocalContext.current
    // The picker returns a null uri when the user backs out, and a null from createBitmapFromUri
    // leads to no callback.
    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        val bitmap = createBitmapFromUri(uri, context)
        showPickImageDialog.value = false
        bitmap?.let {
            // A bitmap already present in picturesList, by equals, is not passed up again.
            if (!picturesList.contains(bitmap)) onSelectedPicture(it)
        }
    }
    // The sheet leaves composition as soon as the flag turns false, whether by a choice or by a
    // swipe or tap outside.
    if (showImageMethodDialog.value) {
        ModalBottomSheet(onDismissRequest = { showImageMethodDialog.value = false }, sheetState = sheetState) {
            Box(modifier = Modifier.fillMaxWidth().height(250.dp), contentAlignment = Alignment.Center) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(bottom = 40.dp),
                    horizontalArrangement = Arrangement.Absolute.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Remembered with onOpenCamera as its key, so a new callback from the parent
                    // yields a new lambda. When onOpenCamera is null, a tap only closes the sheet.
                    val onCameraClickLambda: () -> Unit = remember(onOpenCamera) {
                        {
                            showImageMethodDialog.value = false
                            onOpenCamera?.invoke()
                        }
                    }
                    VeldetraIcon(
                        d = R.drawable.camera,
                        modifier = Modifier.size(80.dp)
                            .clickable(onClick = onCameraClickLambda),
                        tint = MaterialTheme.colorScheme.primary,
                    )

                    // Closes the sheet before launching the picker. ImageOnly limits the picker to
                    // still images, so videos cannot be chosen.
                    VeldetraIcon(
                        d = R.drawable.gallery_ic,
                        modifier = Modifier.size(80.dp).clickable(onClick = {
                            showImageMethodDialog.value = false
                            showPickImageDialog.value = true
                            imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                        }),
                        tint = MaterialTheme.colorScheme.primary
                    )

                }
            }
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // With no pictures, a large add icon and the empty-documents message fill the area
            // instead of the row.
            if (picturesList.isEmpty()) {
                VeldetraIcon(
                    d = R.drawable.new_file_ic,
                    modifier = Modifier.size(70.dp).clickable(
                        onClick = {
                            // ignore taps that come within 800 ms of the previous one
                            val currentTime = System.currentTimeMillis()
                            if (currentTime - lastClickTime > 800L) {
                                lastClickTime = currentTime
                                showImageMethodDialog.value = true
                            }
                        }
                    ),
                    tint = MaterialTheme.colorScheme.primary,
                )
                Spacer(Modifier.height(6.dp))
                VeldetraText(
                    text = stringResource(id = R.string.emptyDocumentsMessage),
                )
            } else {
                Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                    // A smaller add icon sits above the row once pictures exist, using the same
                    // 800 ms check as the empty-state icon.
                    VeldetraIcon(
                        modifier = Modifier
                            .size(35.dp)
                            .clickable {
                                val currentTime = System.currentTimeMillis()
                                if (currentTime - lastClickTime > 800L) {
                                    lastClickTime = currentTime
                                    showImageMethodDialog.value = true
                                }
                            },
                        imageVector = Icons.Filled.AddCircle,
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(Modifier.height(5.dp))
                    // Weight 1 gives this Box all the column height left after the icon and the
                    // spacer, so the row fills the rest of the area.
                    Box(modifier = Modifier.weight(weight = 1f, fill = true), contentAlignment = Alignment.Center) {
                        LazyRow(
                            modifier = Modifier.padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp),
                        ) {
                            // Keys come from each bitmap's hashCode, and LazyRow needs keys that
                            // are unique within the row. Each bitmap in picturesList therefore
                            // needs a distinct hashCode.
                            items(items = picturesList, key = { it.hashCode() }) { picture ->
                                PictureItem(picture, pictureBoxModifier, onRemovePicture)
                            }
                        }
                    }
                }
            }
        }
    }
}
