package veldetra.app.domain.usecase.util

import veldetra.app.domain.model.util.location.GeoInfo
import veldetra.app.domain.repository.util.location.FetchGpsLocationRepository
import javax.inject.Inject

/**
 * The device position as the location tracker last received it; not suspending, the tracker
 * keeps its own updates running.
 */
class FetchLocationUseCase @Inject constructor(
    private val fetchGpsLocationRepository: FetchGpsLocationRepository
) {
    fun fetchLocation(): GeoInfo = fetchGpsLocationRepository.fetchLocation()

    fun isLocationFake(): Boolean = fetchGpsLocationRepository.isLocationFake()

    fun startLocationUpdates() = fetchGpsLocationRepository.startLocationUpdates()

    fun stopLocationUpdates() = fetchGpsLocationRepository.stopLocationUpdates()
}
