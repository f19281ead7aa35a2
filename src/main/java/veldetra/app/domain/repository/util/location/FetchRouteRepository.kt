/*
 * Fetches a route between two "lat,lng" points, for example "1.5,2.5", and returns the distance,
 * the duration and per-step polylines.
 */
package veldetra.app.domain.repository.util.location

import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.fetchRoute.FetchRouteModel

/**
 * origin and destination are "lat,lng" texts.
 */
interface FetchRouteRepository {
    suspend fun fetchRoute(origin: String, destination: String): Resource<FetchRouteModel>
}
