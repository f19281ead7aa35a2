package veldetra.app.presentation.util.permission

import android.Manifest
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import veldetra.app.presentation.R

/**
 * The runtime permissions the app asks for, with the icon and the warning shown once the user has
 * denied one for good.
 */
enum class PermissionType(
    val manifestName: String,
    @DrawableRes val iconId: Int,
    @StringRes val warningMessageStringId: Int
) {
    CAMERA(
        Manifest.permission.CAMERA,
        R.drawable.camera_ic,
        R.string.cameraPermissionDeniedWarning
    ),
    LOCATION(
        Manifest.permission.ACCESS_FINE_LOCATION,
        R.drawable.location_permission_icon,
        R.string.locationPermissionDeniedWarning
    ),
    NOTIFICATION(
        Manifest.permission.POST_NOTIFICATIONS,
        R.drawable.notification_permission_icon,
        R.string.notificationPermissionDeniedWarning
    )
}
