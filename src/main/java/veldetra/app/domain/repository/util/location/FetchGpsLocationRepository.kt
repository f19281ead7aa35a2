/*
 * Starts and stops location updates and returns the latest GeoInfo synchronously; it also stores
 * and reports whether the location is flagged as fake.
 */
package veldetra.app.domain.repository.util.location

import veldetra.app.domain.model.util.location.GeoInfo

interface FetchGpsLocationRepository {
    fun fetchLocation(): GeoInfo

    fun stopLocationUpdates()

    fun startLocationUpdates()

    fun setLocationFake(isLocationFake: Boolean)

    fun isLocationFake(): Boolean
}
