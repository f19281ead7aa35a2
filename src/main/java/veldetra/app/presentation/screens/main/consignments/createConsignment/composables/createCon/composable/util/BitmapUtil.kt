package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * JPEG at quality 100, then Base64 without line breaks, as the upload calls send pictures.
 */
fun createBase64FromBitmap(bitmap: Bitmap): String {
    val outputStream = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
}

/**
 * Decodes the picture behind a content uri (e.g. from the photo picker); null when there is no uri
 * or it can't be read as an image.
 */
fun createBitmapFromUri(uri: Uri?, context: Context): Bitmap? {
    if (uri == null) return null
    return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
}

@JvmName("createBitmapFromThisUri")
fun Uri.createBitmapFromUri(context: Context): Bitmap? = createBitmapFromUri(this, context)
