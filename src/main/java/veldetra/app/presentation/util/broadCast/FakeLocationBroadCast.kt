/*
 * Calls the detection callback given at construction whenever any broadcast arrives, then writes a
 * debug log, ignoring the intent's action and extras. The Hilt-generated base onReceive runs
 * first.
 */
package veldetra.app.presentation.util.broadCast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BroadcastReceiver::class)
class FakeLocationBroadCast(
    private val onFakeLocationDetectCallback: () -> Unit,
) : Hilt_FakeLocationBroadCast() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        onFakeLocationDetectCallback()
        Log.d("mockLocTest", "onReceive called")
    }
}
