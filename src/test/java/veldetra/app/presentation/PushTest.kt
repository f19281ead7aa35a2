package veldetra.app.presentation

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import veldetra.app.presentation.screens.activity.MainActivity
import veldetra.app.presentation.util.notification.mediaPlayer
import veldetra.app.presentation.util.service.FcmService

/** Push messages become notifications; a new push token reaches the server. The test plays the push service's part. */
class PushTest : DriverAppTest() {
    /** No time windows or differences to filter by: the list shows every pickup, the new one too. */
    override fun seed(seed: JsonObject) = seed.apply {
        getAsJsonArray("consignments").forEach { it.asJsonObject.run { remove("timeWindowId"); remove("timeDiffId") } }
    }

    private val fcm by lazy { Robolectric.buildService(FcmService::class.java).create().get() }

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("driver@push").setData(mapOf(*data)).build()

    private fun notifications() = shadowOf(app.activity.getSystemService(NotificationManager::class.java)).allNotifications

    /** The system reports the app's task on top and visible. */
    private fun inFront() = shadowOf(app.activity.getSystemService(ActivityManager::class.java)).setTasks(
        listOf(ActivityManager.RunningTaskInfo().apply {
            topActivity = app.activity.componentName
            ReflectionHelpers.setField(this, "isVisible", true)
        })
    )

    /** The office assigns driver1 a new pickup (the supervisor's own call to the server). */
    private fun assignPickup() {
        val token = post("auth/login", """{"userName":"driver2","password":"pass5678"}""", null)
            .getAsJsonObject("objects").get("token").asString
        post("consignments/pickup-request", """{"cn":{"weight":"2","service":"2"},"pickupMan":"driver1",
            "sender":{"cityNo":"101","fullName":"Shop","address":"Azadi St 1","mobile":"09121111111"},
            "receiver":{"cityNo":"102","fullName":"Reza","address":"Golha St 2","mobile":"09122222222"}}""", token)
    }

    private fun post(path: String, body: String, token: String?) =
        (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
        }

    @Test
    fun pickupInFrontRefreshesTheList() {
        logIn()
        waitFor("100002")
        assignPickup()
        inFront()
        fcm.onMessageReceived(message("type" to "pickup", "title" to "New pickup", "body" to "Azadi St 1"))
        waitFor("300001")
        assertEquals("pickup_foreground", notifications().single().channelId)
    }

    @Test
    fun newTokenReachesTheServer() {
        logIn()
        fcm.onNewToken("push-token-1")
        app.waitUntil(10_000) { server.pushToken("1001") == "push-token-1" }
    }

    /**
     * A pickup in the background rings on the alarm stream until the app is opened from it; other messages only notify.
     * The notification code reads Robolectric's clock, which stands still: the messages posted back to back share a millisecond.
     */
    @Test
    @Config(instrumentedPackages = ["veldetra.app.presentation.util.notification"])
    fun notificationTypes() {
        logIn()
        val context = app.activity
        val bell = Uri.parse("android.resource://${context.packageName}/${R.raw.bell_ringtone}")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, bell), ShadowMediaPlayer.MediaInfo(3000, 0))
        fcm.onMessageReceived(message("type" to "pickup", "title" to "New pickup", "body" to "Azadi St 1"))
        val alarm = notifications().single()
        assertEquals("pickup_background", alarm.channelId)
        assertTrue(shadowOf(mediaPlayer).isReallyPlaying && mediaPlayer!!.isLooping)
        settle()
        assertTrue(shadowOf(mediaPlayer).isReallyPlaying)
        val opened = shadowOf(alarm.contentIntent).savedIntent
        Robolectric.buildActivity(MainActivity::class.java, opened).create().destroy()
        assertNull(mediaPlayer)

        fcm.onMessageReceived(message("type" to "news", "title" to "Holiday", "body" to "Closed on Friday"))
        fcm.onMessageReceived(message("title" to "Wallet", "body" to "Credit added"))
        val messages = notifications().filter { it.channelId == "message" }
        assertEquals(3, notifications().size)
        assertEquals(2, messages.size)
        assertTrue(messages.none { it.flags and Notification.FLAG_ONGOING_EVENT != 0 })
    }

    /** A message without a title or body is skipped; one that carries them in its notification part is shown. */
    @Test
    fun messageWithoutTitleOrBodyIsNotShown() {
        logIn()
        fcm.onMessageReceived(message("type" to "news", "body" to "x"))
        fcm.onMessageReceived(message("title" to "x"))
        assertTrue(notifications().isEmpty())
        fcm.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1"); putString("gcm.n.title", "Wallet"); putString("gcm.n.body", "Credit added")
        }))
        assertEquals("message", notifications().single().channelId)
    }
}
