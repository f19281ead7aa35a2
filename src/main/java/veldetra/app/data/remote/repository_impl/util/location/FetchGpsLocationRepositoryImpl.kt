package veldetra.app.data.remote.repository_impl.util.location

import android.util.Log
import veldetra.app.data.local.locationUtil.LocationTracker
import veldetra.app.data.local.locationUtil.toDomainGeo
import veldetra.app.domain.model.util.location.GeoInfo
import veldetra.app.domain.repository.util.location.FetchGpsLocationRepository

class FetchGpsLocationRepositoryImpl(
  private val locationTracker: Lazy<LocationTracker>
) : FetchGpsLocationRepository {


  /**
   * Manual override: once it is set to true, isLocationFake reports true whatever the tracker
   * says.
   */
  private var isLocationFake:Boolean = false

  override fun fetchLocation(): GeoInfo {
    return locationTracker.value.fetchLocation().toDomainGeo()
  }

  override fun stopLocationUpdates() {
    locationTracker.value.stopLocationUpdates()
  }

  override fun startLocationUpdates() {
    locationTracker.value.startLocationUpdates()
  }

  override fun setLocationFake(isLocationFake:Boolean) {
   this.isLocationFake = isLocationFake
  }
  override fun isLocationFake(): Boolean {
    Log.d("mockLocTest", "isLocationFake Inside FetchGpsLocationRepositoryImpl :" +
        locationTracker.value.isLocationFake.toString()
    )
    // Returns true if either the override or the tracker flags the location as fake.
    return isLocationFake || locationTracker.value.isLocationFake
  }
}
