/*
 * Builds a NotificationChannel from an id, name and importance; the second m does nothing.
 */
package veldetra.app.presentation.util.service

import android.app.NotificationChannel

object FcmServiceExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(channelId: String, name: CharSequence?, importance: Int): NotificationChannel {
        return NotificationChannel(channelId, name, importance)
    }

    @JvmStatic
    fun m() {
    }
}
