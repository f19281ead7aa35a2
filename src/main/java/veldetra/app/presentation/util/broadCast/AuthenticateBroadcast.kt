/*
 * Passes every received broadcast to the error callback given at construction, then writes a debug
 * log, without reading the intent. The Hilt-generated base onReceive runs first, before the
 * callback.
 */
package veldetra.app.presentation.util.broadCast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BroadcastReceiver::class)
class AuthenticateBroadcast(
    private val onAuthenticateErrorReceive: () -> Unit,
) : Hilt_AuthenticateBroadcast() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        onAuthenticateErrorReceive()
        Log.d("authenticateTest", "onReceive called")
    }
}
