/*
 * Copies an Android Location's latitude, longitude, accuracy and speed into a GeoInfo.
 */
package veldetra.app.data.local.locationUtil

import android.location.Location
import veldetra.app.domain.model.util.location.GeoInfo

fun Location.toDomainGeo(): GeoInfo =
    GeoInfo(
        lat = latitude,
        long = longitude,
        accuracy = accuracy,
        speed = speed
    )
