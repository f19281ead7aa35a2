/*
 * Turns a request for a route between an origin and a destination into a Flow. The Flow emits
 * Resource.Loading and then whatever Resource the FetchRouteRepository returns.
 */
package veldetra.app.domain.usecase.gps

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.fetchRoute.FetchRouteModel
import veldetra.app.domain.repository.util.location.FetchRouteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchRouteUseCase @Inject constructor(
    private val fetchRouteRepository: FetchRouteRepository
) {
    /**
     * origin and destination are passed through as given, with no parsing or checks here. Each
     * collection makes a fresh request.
     */
    operator fun invoke(
        origin: String,
        destination: String
    ): Flow<Resource<FetchRouteModel>> = flow {
        emit(Resource.Loading)
        try {
            emit(
                fetchRouteRepository.fetchRoute(
                    origin, destination
                )
            )
        } catch (e: VeldetraException.NetworkException) {
            // Only NetworkException becomes Resource.Error. Other VeldetraException subtypes
            // propagate to the collector.
            emit(Resource.Error(e))
        }
    }

}
