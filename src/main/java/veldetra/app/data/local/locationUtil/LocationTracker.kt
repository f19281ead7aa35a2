package veldetra.app.data.local.locationUtil

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Looper
import android.util.Log

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY

/**
 * Registers for location updates as soon as it is constructed, so the location permission must
 * already be granted when this is created. fetchLocation returns 0.0/0.0 until the first fix
 * arrives.
 */
class LocationTracker(private val context: Context) {

    /**
     * Placeholder at 0.0/0.0 until a real fix arrives. Callers cannot tell it apart from a genuine
     * point at that coordinate.
     */
    private var lastLocationResult = Location("dummyProvider")
    private lateinit var locationCallback: LocationCallback
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Reflects only the most recent result. It stays false before the first callback and whenever
     * a result carries no location.
     */
    var isLocationFake = false

    init {
        Log.d("fetchLocationTest","location tracker init")
        Log.d("fetchLocationTest","start registering LocationTracker")
        registerFusedLocationLocationUpdates()
    }

    fun fetchLocation(): Location = lastLocationResult

    /**
     * Permission is not checked here. requestLocationUpdates throws SecurityException if location
     * permission is missing.
     */
    @SuppressLint("MissingPermission")
    private fun registerFusedLocationLocationUpdates() {
        // A restart resets the held location to 0.0/0.0 in place, so callers holding this object
        // see the reset too.
        lastLocationResult.latitude = 0.0
        lastLocationResult.longitude = 0.0
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val request = buildLocationRequest()
        // Kept so that stopLocationUpdates can unregister the same callback.
        locationCallback = buildLocationCallback()
        // Callbacks run on the main thread, so lastLocationResult and isLocationFake are written
        // there.
        fusedLocationClient.requestLocationUpdates(
            request,
            locationCallback,
            Looper.getMainLooper()
        )
    }

    private fun buildLocationRequest(): LocationRequest {
        // The builder argument and setIntervalMillis carry the same 10 s value. Change both
        // together.
        return LocationRequest.Builder(
            /* intervalMillis = */  10000L
        ).apply {
            /*
              Set the desired interval for active location updates, in milliseconds.
              The location sensors will actually return location updates at a rate that is:
              [1] Significantly faster than the desired interval if
              - another location client requests location sensor updates
              [2] Slower than the desired interval if
              -  location sensors don't provide new updates at an interval slower than this value
            */
            setIntervalMillis(10000L)

            /*
              Set the fastest interval for location updates, in milliseconds.
              The location sensors will actually return location updates at a rate:
              - Faster than this interval if
              - another client in the system is receiving location updates at a faster interval
              - Slower than this interval if
              - location sensors don't provide any new information at this interval
              - If we do not set to any value here, then it will be unlimited(same as max possible).
             */
            setMinUpdateIntervalMillis(8500L)

            /*
              Set the desired priority for the location request.
              - PRIORITY_HIGH_ACCURACY : Use GPS hardware to pinpoint the device's location with the highest possible accuracy.
                When you request this priority, the location provider uses all relevant inputs,
                including GPS signals, Wi-Fi, cell network information, and sensor data to compute a location
                with the highest possible accuracy. This priority normally yields the most accurate location,
                but may consume significant power.
              - PRIORITY_BALANCED_POWER_ACCURACY : Compute a fine location accuracy that consumes significantly less power than PRIORITY_HIGH_ACCURACY.
                When you request this priority, the location accuracy uses data from cell and Wi-Fi networks
                (and potentially sensor data) to compute a location up to an accuracy of about 100 meters.
              - PRIORITY_LOW_POWER : Receive location updates up to approximately 10 kilometers (6 miles).
                Based on the requested location granularity, the location provider uses cell network IDs,
               Wi-Fi access points, and possibly location signals from other available sensors in the area
               to compute a location based on a worldwide location dataset. No GPS location signals are used.
             */
            setPriority(PRIORITY_HIGH_ACCURACY)

            /*
             Set whether to wait for an accurate location, potentially increasing the first fix time.
             If this option is set, locations provided will be marked as approximate until the algorithm
             determines with a high level of confidence the location is accurate.
             */
            setWaitForAccurateLocation(true)
        }.build()
    }

    private fun buildLocationCallback(): LocationCallback {
        return object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                Log.d("fetchLocationTest"," LocationTracker callback called with location : ${locationResult.lastLocation?.latitude}  ${locationResult.lastLocation?.longitude}")
                // Location.isMock exists from API 31 (S). Older releases only offer
                // isFromMockProvider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    isLocationFake = locationResult.lastLocation?.isMock ?: false
                    Log.d("mockLocTest","isMock :" + locationResult.lastLocation?.isMock.toString())
                    Log.d("mockLocTest","isLocationFakeInsideGpsTracker :" + isLocationFake)

                } else {
                    isLocationFake = locationResult.lastLocation?.isFromMockProvider ?: false
                    Log.d("mockLocTest","isFromMockProvider :" + locationResult.lastLocation?.isFromMockProvider.toString())
                    Log.d("mockLocTest","isLocationFakeInsideGpsTracker :" + isLocationFake)
                }
                // A result with no location drops the previous fix and falls back to a fresh
                // 0.0/0.0 placeholder.
                locationResult.lastLocation
                    ?.let {
                        lastLocationResult = it
                    } ?: kotlin.run {
                    lastLocationResult = Location("dummyProvider")
                    lastLocationResult.latitude = 0.0
                    lastLocationResult.longitude = 0.0
                }

            }
        }
    }

    fun stopLocationUpdates() {
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

    fun startLocationUpdates() {
        Log.d("fetchLocationTest","start registering LocationTracker")
        // Removal must come first, because registering replaces locationCallback and the old
        // callback could then no longer be unregistered.
        stopLocationUpdates()
        registerFusedLocationLocationUpdates()
    }
}
