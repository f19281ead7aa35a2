/*
 * Saves one CameraX capture as a JPEG named from the current time in the caller's date pattern. It
 * then reports either the saved file's Uri or the capture error through the two callbacks.
 */
package veldetra.app.presentation.util.camera

import android.net.Uri
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executor

private fun takePhoto(
    filenameFormat: String,
    imageCapture: ImageCapture,
    outputDirectory: File,
    executor: Executor,
    onImageCaptured: (Uri) -> Unit,
    onError: (ImageCaptureException) -> Unit,
) {

    // Locale.US keeps the formatted name the same whatever the device locale. A pattern without
    // seconds gives two shots taken in the same minute the same file name.
    val photoFile = File(
        outputDirectory,
        SimpleDateFormat(filenameFormat, Locale.US)
            .format(System.currentTimeMillis()) + ".jpg",
    )

    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

    // CameraX runs both callbacks on executor, so the caller gets the Uri or the error on that
    // executor's thread.
    imageCapture.takePicture(
        outputOptions,
        executor,
        object : ImageCapture.OnImageSavedCallback {
            override fun onError(exception: ImageCaptureException) {
                Log.e("kilo", "Take photo error:", exception)
                onError.invoke(exception)
            }

            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                // The Uri is built from the file chosen above rather than read from
                // outputFileResults.
                val savedUri = Uri.fromFile(photoFile)
                onImageCaptured.invoke(savedUri)
            }
        },
    )
}
