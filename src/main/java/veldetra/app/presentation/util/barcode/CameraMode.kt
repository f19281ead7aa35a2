package veldetra.app.presentation.util.barcode

/** What ComposableCam does with the camera: read barcodes, or take a picture. */
enum class CameraMode {
    BARCODE_CAPTURE,
    PICTURE_CAPTURE
}
