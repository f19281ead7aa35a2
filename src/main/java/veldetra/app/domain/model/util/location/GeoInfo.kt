package veldetra.app.domain.model.util.location

/**
 * The device's position; lat and long are 0.0 while no position is known.
 */
data class GeoInfo(
    val lat: Double = 0.0,
    val long: Double = 0.0,
    val accuracy: Float = 0f,
    val speed: Float = 0f
)
