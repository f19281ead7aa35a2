/*
 * Receives Firebase Cloud Messaging callbacks for the app. On a new token it looks up the current
 * user's number and uploads the token from a coroutine. On a message it works out whether the app
 * is in the foreground and maps the data "type" to a NotificationType. It then posts a
 * notification through sendNotification. Hilt injects both use cases before these callbacks run.
 */
package veldetra.app.presentation.util.service

import android.app.ActivityManager
import android.os.Build
import android.util.Log
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.presentation.util.notification.NotificationType
import veldetra.app.presentation.util.notification.sendNotification
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(FirebaseMessagingService::class)
class FcmService : Hilt_FcmService() {

    @Inject
    lateinit var fetchUserMainInfoUseCase: FetchUserMainInfoUseCase

    @Inject
    lateinit var updateFcmTokenUseCase: UpdateFcmTokenUseCase

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The user info is fetched first to supply the userNo the token is registered under. Both
        // calls run on the IO dispatcher, so the callback returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            updateFcmTokenUseCase(
                userNo = fetchUserMainInfoUseCase().userNo,
                token = token
            )
        }

    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.d("FCM","message received")
        var isInForeground = false
        val activity = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Only the single topmost task is requested; an empty list leaves isInForeground false.
        val tasks = activity.getRunningTasks(1)
        // The app counts as foreground when its task is on top (and visible on newer APIs)
        if (tasks.isNotEmpty()) {
            val packageName = tasks[0].topActivity?.packageName
            // S_V2 is API 32; on older versions a matching package name alone decides.
            isInForeground = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                packageName == this.packageName && tasks[0].isVisible
            } else {
                packageName == this.packageName
            }

        }
        // Only type "pickup" splits by foreground state: a pickup arriving while the app is hidden
        // gives PICKUP_BACKGROUND. Any other type, or a missing one, becomes MESSAGE.
        val type = if (message.data["type"] == "pickup") {
            if (isInForeground) NotificationType.PICKUP_FOREGROUND else NotificationType.PICKUP_BACKGROUND
        } else {
            NotificationType.MESSAGE
        }
        Log.d("FCM","$type: ")
        // Title and body come from the data payload, else from the notification payload; without
        // them the message is skipped.
        val title = message.data["title"] ?: message.notification?.title ?: return
        val body = message.data["body"] ?: message.notification?.body ?: return
        sendNotification(this,isInForeground, type, title, body)
    }

}
