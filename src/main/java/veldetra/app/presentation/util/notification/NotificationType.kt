package veldetra.app.presentation.util.notification

import androidx.annotation.StringRes
import veldetra.app.presentation.R

/**
 * The kinds of notification the app posts; each has its own channel.
 */
enum class NotificationType(
    val channelId: String,
    val channelName: String,
    @StringRes val channelDescriptionResId: Int
) {
    PICKUP_FOREGROUND("pickup_foreground", "Pickup", R.string.pickupChannelDesc),
    PICKUP_BACKGROUND("pickup_background", "Pickup alarm", R.string.pickupChannelDesc),
    MESSAGE("message", "Messages", R.string.messageChannelDesc),
    SYNC_DATA("sync_data", "Location", R.string.syncDataChannelDesc)
}

/** Every channel the app creates at start. */
val appNotificationTypes: List<NotificationType> = NotificationType.entries
