/*
 * Shows a full-screen back-camera preview and, depending on mode, either feeds frames to a barcode
 * analyser or takes one picture when a shutter button is tapped. The executor, preview view,
 * provider future and capture use case are kept with remember, so recompositions reuse the same
 * instances. Binding happens once the provider future completes on the main thread after the
 * AndroidView factory runs. Leaving the composition unbinds the camera and shuts the executor
 * down. The close icon and the system back press both call onCloseScanner.
 */
package veldetra.app.presentation.util.barcode

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import java.util.concurrent.Executors
import unnamed.BarcodeAnalyser

@Composable
fun ComposableCam(
    modifier: Modifier,
    onCloseScanner: () -> Unit,
    onCaptureBarcode: (String) -> Unit = {},
    onCaptureImage: ((ImageProxy) -> Unit)? = null,
    mode: CameraMode = CameraMode.BARCODE_CAPTURE,
    singleShot: Boolean = true,
) {
    val context = LocalContext.current
    // One thread serves both frame analysis and picture callbacks, so analysed frames are handled
    // one at a time in order; it is shut down only in the dispose step below.
    val scanExecutor = remember { Executors.newSingleThreadExecutor() }
    val previewView = remember { PreviewView(context).apply { scaleType = PreviewView.ScaleType.FILL_CENTER } }
    val processCameraProvider = remember { ProcessCameraProvider.getInstance(context) }

    // The same instance is bound below and used by the shutter, so takePicture acts on the bound
    // use case; it is built in both modes, though only picture mode shows the button.
    val imageCapture = remember {
        ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
    }

    // Keyed on Unit, so this is set up once per entry; addListener defers cleanup until the
    // provider future completes, even if the screen leaves before the camera was ready.
    DisposableEffect(Unit) {
        onDispose {
            processCameraProvider.addListener({
                // unbindAll detaches every use case bound through the provider, not only the ones
                // bound here.
                processCameraProvider.get().unbindAll()
                scanExecutor.shutdown()
            }, ContextCompat.getMainExecutor(context))
        }
    }

    // Use Box with contentAlignment to layer the UI elements
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The Camera Preview (Background)
        AndroidView(
            factory = { localContext ->
                processCameraProvider.addListener({
                    val provider = processCameraProvider.get()
                    val preview = Preview.Builder().build().apply { setSurfaceProvider(previewView.surfaceProvider) }
                    
                    // Barcode mode sends each frame to BarcodeAnalyser; picture mode binds an
                    // analyzer whose body is empty.
                    val analysis = when (mode) {
                        CameraMode.BARCODE_CAPTURE -> ImageAnalysis.Builder().build().apply {
                            // The singleShot flag and the callback are passed through unchanged.
                            setAnalyzer(scanExecutor, BarcodeAnalyser(singleShot) { barcode -> onCaptureBarcode(barcode) })
                        }
                        CameraMode.PICTURE_CAPTURE -> ImageAnalysis.Builder().build().apply {
                            setAnalyzer(scanExecutor) { }
                        }
                    }

                    val backCamera = CameraSelector.DEFAULT_BACK_CAMERA
                    try {
                        // Clearing earlier bindings first means this binding starts from an empty
                        // set, since bindToLifecycle rejects a use case already bound to another
                        // lifecycle.
                        provider.unbindAll()
                        // The cast is inside the try, so a context that is not a ComponentActivity
                        // is logged rather than thrown. The camera follows the activity's
                        // lifecycle and is unbound when this composable leaves.
                        provider.bindToLifecycle(localContext as ComponentActivity, backCamera, preview, imageCapture, analysis)
                    } catch (e: Exception) {
                        // A binding failure is only logged: the preview stays blank and no caller
                        // callback is told.
                        Log.e("DEBUG", "Use case binding failed", e)
                    }
                }, ContextCompat.getMainExecutor(localContext))
                previewView
            },
            modifier = Modifier.fillMaxSize()
        )

        // Close Button (Top Start)
        VeldetraIcon(
            modifier = Modifier
                .padding(8.dp)
                .size(35.dp)
                .align(Alignment.TopStart)
                .clickable(
                    onClick = onCloseScanner
                ),
            resource = Icons.Filled.Close,
            tint = MaterialTheme.colorScheme.primary
        )

        // Shutter Button (Bottom Center) - Only visible in PICTURE_CAPTURE mode
        if (mode == CameraMode.PICTURE_CAPTURE) {
            // Padding before background leaves 40dp below the white circle; the 15dp padding after
            // clickable sits inside it, so the circle is 15 + 50 + 15 = 80dp across around the
            // 50dp icon.
            Box(
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .background(Color.White, CircleShape)
                    .align(Alignment.BottomCenter)
                    .clickable(
                        onClick = {
                            imageCapture.takePicture(
                                scanExecutor,
                                object : ImageCapture.OnImageCapturedCallback() {
                                    // Runs on scanExecutor, so onCaptureImage gets the ImageProxy
                                    // off the main thread; rotationDegrees is logged because
                                    // nothing here rotates the picture.
                                    override fun onCaptureSuccess(image: ImageProxy) {
                                        Log.d("cameraTest", image.imageInfo.rotationDegrees.toString())
                                        onCaptureImage?.invoke(image)
                                        // Posted to the main thread, so the scanner closes after
                                        // every successful shot.
                                        ContextCompat.getMainExecutor(context).execute { onCloseScanner() }
                                    }

                                    // On failure nothing closes, so the user can tap the shutter
                                    // again.
                                    override fun onError(exception: ImageCaptureException) {
                                        Log.e("ComposableCam", "Image capture failed: ${exception.message}", exception)
                                    }
                                })
                        }
                    )
                    .padding(15.dp),
                contentAlignment = Alignment.Center
            ) {
                VeldetraIcon(
                    resource = R.drawable.camera,
                    modifier = Modifier.size(50.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
     }

    // Back presses go to the same onCloseScanner as the close icon; removing this composable is
    // left to the caller.
    BackHandler(
        onBack = { onCloseScanner() }
    )
}
