/*
 * Wraps LocationRepository.submitAro in a cold Flow that first emits Resource.Loading and then the
 * repository's own Resource result. The GeoInfo's lat, long, accuracy and speed are sent as their
 * toString text. The repository comes in through constructor injection.
 */
package veldetra.app.domain.usecase.gps

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.AddGeoResultModel
import veldetra.app.domain.model.util.location.GeoInfo
import veldetra.app.domain.repository.util.location.LocationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class AroArrivalUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) {
    /**
     * Nothing runs until the flow is collected, and each collection calls submitAro again.
     */
    operator fun invoke(geoInfo: GeoInfo): Flow<Resource<AddGeoResultModel>> = flow {
        emit(Resource.Loading)
        try {
            // A Resource the repository returns, success or error, is emitted unchanged.
            val response = locationRepository.submitAro(
                lat = geoInfo.lat.toString(),
                lng = geoInfo.long.toString(),
                accuracy = geoInfo.accuracy.toString(),
                speed = geoInfo.speed.toString()
            )
            emit(response)
        } catch (e: VeldetraException) {
            // Any VeldetraException becomes Resource.Error. Other exceptions propagate to the
            // collector.
            emit(Resource.Error(e))
        }
    }
}
