/*
 * Decides whether composed content may be shown, based on the apps installed on the device.
 * FakeLocationCheck runs a scan of installed packages and draws its content only when none match.
 * The scan flags a package that requests ACCESS_MOCK_LOCATION, is not this app, and has a label
 * containing a listed substring. FakeLocationDialog is a warning that cannot be dismissed.
 * isMockLocationEnabled stands apart and looks only at the GPS provider.
 */
package veldetra.app.presentation.util.fakeLocationWarning

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import java.util.Locale

@Composable
fun FakeLocationDialog() {
    // The dismiss request does nothing, and back press and outside taps are turned off. The dialog
    // therefore stays up for as long as its caller keeps composing it.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp),
            shape = RoundedCornerShape(4.dp),
            color = Color.White
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(25.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VeldetraIcon(id = R.drawable.mock_location, modifier = Modifier.size(64.dp))
                Spacer(Modifier.height(16.dp))
                VeldetraText(
                    text = stringResource(R.string.mockLocationWarningMessage),
                    style = mediumTextStyle.copy(fontSize = 13.sp)
                )
            }
        }
    }
}


@Composable
fun FakeLocationCheck(
    OnNotUsingFakeLocationContent: @Composable () -> Unit
) {
    val context = LocalContext.current
    // The scan is called directly in the composable body, so every recomposition repeats the full
    // package and permission query.
    val areThereMockPermisionApps = areThereMockPermissionApps(context)

    when {
        // When any package matches, nothing at all is drawn here, and the warning dialog is not
        // shown from this function.
        areThereMockPermisionApps -> {
            // Content is withheld while mock-location apps are installed
        }
        else -> OnNotUsingFakeLocationContent()
    }

}

fun isMockLocationEnabled(context: Context): Boolean {
    val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // Returns true when the GPS provider is disabled and false when it is enabled.
    return !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

private fun areThereMockPermissionApps(context: Context): Boolean {
    var count = 0
    val pm = context.packageManager
    val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA)
    // Each entry is tested with contains against the lowercased app label, so a match anywhere in
    // the label counts.
    val denyNames = arrayListOf(
        "fake",
        "gps",
        "mock",
        "spoof",
        "location",
        "موقعیت",
        "محل",
        "جعل",
        "مکان"
    )
    val denyPackages = ArrayList<String>()
    var deny: Boolean
    for (applicationInfo: ApplicationInfo in packages) {
        try {
            // A package that can no longer be found throws NameNotFoundException. The catch below
            // logs it and the loop moves on to the next package.
            val packageInfo = pm.getPackageInfo(
                applicationInfo.packageName,
                PackageManager.GET_PERMISSIONS
            )

            // Get Permissions
            val requestedPermissions = packageInfo.requestedPermissions

            if (requestedPermissions != null) {
                for (i in requestedPermissions.indices) {
                    // deny is reset for every permission, so only a permission that matched ends
                    // the inner loop.
                    deny = false
                    val denyName = requestedPermissions[i]
                    if (denyName == "android.permission.ACCESS_MOCK_LOCATION"
                    ) {
                        // This app's own package is skipped even when it requests the
                        // mock-location permission.
                        if (applicationInfo.packageName != context.packageName) {
                            val app = pm.getApplicationLabel(applicationInfo)
                            // Locale.ROOT keeps lowercasing independent of the device locale. For
                            // example, the label "My Location Tool" becomes "my location tool",
                            // which matches "location".
                            val l = app.toString().lowercase(Locale.ROOT)
                            for (i in denyNames) {
                                if (l.contains(i)) {
                                    deny = true
                                    count++
                                    denyPackages.add(l)
                                    break
                                }
                            }
                        }
                    }
                    // Once a package matches, its remaining permissions are skipped, so count
                    // rises at most once per package.
                    if (deny) break
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("Got exception ", e.message!!)
        }
    }

    // The result depends only on count being above zero; one matching package is enough to return
    // true.
    val isOneOrMoreAppInstalled = count > 0

    return isOneOrMoreAppInstalled
}
