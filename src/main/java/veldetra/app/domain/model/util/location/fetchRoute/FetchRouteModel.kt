package veldetra.app.domain.model.util.location.fetchRoute

/**
 * A route to a destination: distance and duration as display texts, one encoded polyline per step
 * and the distinct street names along the way.
 */
data class FetchRouteModel(
    val result: Boolean = false,
    val message: String = "",
    val distance: String = "",
    val duration: String = "",
    val polyLineList: List<String> = emptyList(),
    val distinctRoutes: List<String> = emptyList()
)
