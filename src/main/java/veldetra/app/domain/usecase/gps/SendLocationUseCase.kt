/*
 * Sends a GeoInfo position through LocationRepository.addGeo and reports the outcome as a Flow of
 * Resource, with Loading first and then the repository's result. It has the same shape as the use
 * case built on submitAro, but it catches a narrower exception type.
 */
package veldetra.app.domain.usecase.gps

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.AddGeoResultModel
import veldetra.app.domain.model.util.location.GeoInfo
import veldetra.app.domain.repository.util.location.LocationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SendLocationUseCase @Inject constructor(
    private val locationRepository: LocationRepository
) {
    operator fun invoke(location: GeoInfo): Flow<Resource<AddGeoResultModel>> = flow {
        emit(Resource.Loading)
        try {
            // Named arguments keep the fields in place because addGeo lists accuracy first. Each
            // value is sent as its toString text.
            val response = locationRepository.addGeo(
                accuracy = location.accuracy.toString(),
                lat = location.lat.toString(),
                lng = location.long.toString(),
                speed = location.speed.toString()
            )
            emit(response)
        }catch (e: VeldetraException.NetworkException){
            // Only NetworkException becomes Resource.Error. Any other exception, including other
            // VeldetraException types, propagates to the collector.
            emit(Resource.Error(e))
        }
    }
}
