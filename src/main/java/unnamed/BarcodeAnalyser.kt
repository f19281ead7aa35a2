/*
 * Runs as a CameraX analyzer that passes each frame to an ML Kit scanner limited to Code 128 and
 * hands the first non-empty raw value to the callback. The same value is reported again only after
 * the cooldown has passed, and a new value is reported at once. With singleShot on, nothing more
 * is reported after the first report. Every frame is closed, either right away or after scanning
 * finishes.
 */
package unnamed

import android.os.SystemClock
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyser(
    private val singleShot: Boolean = true,
    private val cooldownMillis: Long = 1500L,
    private val callback: (String) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * Built on the first analyze call and reused for every later frame.
     */
    private val scanner: BarcodeScanner by lazy {
        val opts = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_CODE_128,
            ).build()
        BarcodeScanning.getClient(opts)
    }

    private var hasEmittedOnce = false
    private var lastValue: String? = null
    private var lastTime: Long = 0L

    override fun analyze(imageProxy: ImageProxy) {
        // After the single report, frames are closed at once so the camera keeps sending new ones.
        if (singleShot && hasEmittedOnce) { imageProxy.close(); return }

        val mediaImage = imageProxy.image ?: run { imageProxy.close(); return }
        val rotation = imageProxy.imageInfo.rotationDegrees
        val input = InputImage.fromMediaImage(mediaImage, rotation)

        // The frame is closed only in the complete listener, after success or failure, so the
        // media image stays valid while ML Kit reads it.
        scanner.process(input)
            .addOnSuccessListener { codes ->
                val value = codes.firstOrNull()?.rawValue?.takeIf { it.isNotEmpty() } ?: return@addOnSuccessListener
                val now = SystemClock.elapsedRealtime()
                val newValue = value != lastValue
                // Example with a cooldown of 1500: the same value seen at 1000 and again at 2000
                // is dropped, because 1000 is not over 1500, but it is reported again at 2600.
                if (newValue || (now - lastTime) > cooldownMillis) {
                    lastValue = value
                    lastTime = now
                    callback(value)
                    if (singleShot) hasEmittedOnce = true
                }
            }
            .addOnFailureListener {  }
            .addOnCompleteListener { imageProxy.close() }
    }
}
