/*
 * Forwards every received broadcast to the callback given at construction, after the
 * Hilt-generated base onReceive runs; the intent is not read and nothing is logged.
 */
package veldetra.app.presentation.util.broadCast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BroadcastReceiver::class)
class NotificationBroadCast(
    private val onNotificationReceivedCallback: () -> Unit,
) : Hilt_NotificationBroadCast() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        onNotificationReceivedCallback()
    }
}
