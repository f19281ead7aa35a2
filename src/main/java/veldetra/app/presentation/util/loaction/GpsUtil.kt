/*
 * Two small helpers: a check on the device's GPS provider and a vertical spacer that takes its
 * height in whole dp.
 */
package veldetra.app.presentation.util.loaction

import android.content.Context
import android.location.LocationManager
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun isGpsProviderEnabled(context: Context): Boolean {
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Only the GPS provider is asked, so network location alone gives false.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

@Composable
fun SpacerVertical(heightDp: Int) {
    Spacer(modifier = Modifier.height(heightDp.dp))
}
