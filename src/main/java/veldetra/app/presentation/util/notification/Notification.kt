/*
 * Builds and posts notifications whose sound, tap action and side effects depend on the
 * NotificationType, and registers a channel for each type. The builder only names the channel id,
 * so on Android 8 and later createNotificationChannel must have run for a type before its
 * notifications appear. sendNotification calls createNotification and posts the result under a
 * fresh id. The background pickup type plays a looping alarm through one shared MediaPlayer, which
 * keeps sounding until stopNotificationSound is called.
 */
package veldetra.app.presentation.util.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.MainActivity

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/** Starts from the current millis, so ids differ from an earlier run's too; each call takes the next one. */
private val notificationIds = AtomicInteger(System.currentTimeMillis().toInt())

fun sendNotification(
    context: Context,
    isAppRunningInForeground: Boolean,
    notificationType: NotificationType, textTitle: String, textContent: String
) {

    val notification = createNotification(
        context,
        isAppRunningInForeground ,
        notificationType,
        textTitle,
        textContent
    )

    // Each call gets its own id, so notifications stack rather than replace one another.
    NotificationManagerCompat.from(context)
        .notify(notificationIds.incrementAndGet(), notification)
}


/**
 * isAppRunningInForeground affects only the MESSAGE case. Building has side effects: the
 * foreground pickup case sends a broadcast and the background pickup case starts audio, both
 * before the notification is posted.
 */
fun createNotification(
    context: Context,
    isAppRunningInForeground: Boolean = false,
    notificationType: NotificationType,
    textTitle: String,
    textContent: String
): Notification {

    val builder = NotificationCompat.Builder(context, notificationType.channelId)
        .setSmallIcon(R.drawable.app_logo).setContentTitle(textTitle).setContentText(
            textContent
        ).setPriority(NotificationCompat.PRIORITY_MAX).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)


    val notificationIntent = Intent(context, MainActivity::class.java)
    notificationIntent.setAction("notification_action")
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // Request code 0 and identical intent fields mean every notification shares one PendingIntent.
    // A tap starts MainActivity in a cleared task with the action notification_action.
    val pendingIntent =
        PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)

    when (notificationType) {

        // No content intent is set, so tapping this notification opens nothing. The app is told
        // instead through a broadcast limited to its own package.
        NotificationType.PICKUP_FOREGROUND -> {

            val notificationSound =
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.bell_ringtone)

            builder.setSound(
                notificationSound
            )
            val it = Intent()
            it.setAction("com.veldetra.app.Receive_notification_foreground")
            it.setPackage(context.packageName)
            context.sendBroadcast(it)
            
            Log.d("FCM", "isAppRunningInForeground is true and broadcast sent")

        }

        // The sound comes from playSound instead of the notification, matching this type's silent
        // channel. Ongoing stops the user from swiping it away.
        NotificationType.PICKUP_BACKGROUND -> {

            val notificationSound =
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.bell_ringtone)

            playSound(context, notificationSound)

            builder.setContentIntent(pendingIntent)
            builder.setOngoing(true)
        }

        NotificationType.MESSAGE -> {
            val notificationSound =
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.bell_ringtone)

            builder.setSound(
                notificationSound
            )
            // In the foreground the message has no tap action.
            if (isAppRunningInForeground == false) {
                builder.setContentIntent(pendingIntent)
            }
        }

        NotificationType.SYNC_DATA -> {
            builder.setContentIntent(pendingIntent)
            builder.setOngoing(true)
        }

        else -> {}
    }


    return builder.build()
}


fun createNotificationChannel(
    context: Context,
    notificationType: NotificationType
) {
    // Channels exist only from API 26. A repeat call with an existing id updates only the name and
    // description, so sound changes made here reach only devices where the channel is new.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        val name: CharSequence = notificationType.channelName
        val descriptionText = context.resources.getString(notificationType.channelDescriptionResId)

        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel(notificationType.channelId, name, importance)
        mChannel.description = descriptionText
        when (notificationType) {
            NotificationType.PICKUP_FOREGROUND -> {

                val audioAttributes =
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()

                mChannel.setSound(
                    Uri.parse("android.resource://" + context.packageName + "/" + R.raw.bell_ringtone),
                    audioAttributes
                );

            }

            NotificationType.PICKUP_BACKGROUND -> {

                // Kept silent so the looping player from playSound is the only sound for this
                // type.
                mChannel.setSound(null, null)

            }
            NotificationType.MESSAGE -> {

                val audioAttributes =
                    AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()

                mChannel.setSound(
                    Uri.parse("android.resource://" + context.packageName + "/" + R.raw.bell_ringtone),
                    audioAttributes
                );

            }

            else -> {}
        }

        // Register the channel with the system.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(mChannel)

    }

}

/**
 * Shared by all calls; it holds the looping player, or null when none exists.
 */
var mediaPlayer: MediaPlayer? = null
fun playSound(context: Context, alert: Uri) {
    // Release a player that may still be looping from an earlier call
    stopNotificationSound()
    try {
        // The field is assigned only after setDataSource returns, so if that throws, the field
        // stays null. Exceptions other than IOException are not caught.
        mediaPlayer = MediaPlayer().apply {
            setDataSource(context, alert)
        }
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            mediaPlayer?.apply {
                setAudioStreamType(AudioManager.STREAM_ALARM)
                prepare()
                // With looping on, the alarm-stream sound repeats until stopNotificationSound
                // runs.
                isLooping = true
                start()
            }



    } catch (ex: IOException) {
        Log.i("AlaramReciever", "no audio file")
    }

}

fun stopNotificationSound() {
    // Does nothing when no player exists. Clearing the field after release makes a second call a
    // no-op.
    mediaPlayer?.apply {
        stop()
        release()
        mediaPlayer = null
    }
}
