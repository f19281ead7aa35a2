/*
 * Feeds a simulated GPS position to the location service that login starts and checks that the
 * stub server receives it. A second fix, flagged as mocked, must bring up the warning on screen.
 * The service is built by hand from the started intent and destroyed at the end, even when the
 * test fails.
 */
package veldetra.app.presentation

import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import veldetra.app.presentation.util.service.SyncLocationService

/** While the driver is active, the service sends the GPS position every 10 s; a mocked fix raises the warning. */
class LocationSyncTest : DriverAppTest() {
    /**
     * Both clocks move by secondsLater: with 15, time gains 15,000 ms and elapsedRealtimeNanos
     * 15,000,000,000 ns, so the fix is newer than the last one.
     */
    private fun fix(lat: Double, lng: Double, secondsLater: Long, mock: Boolean = false) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        accuracy = 5f
        time = System.currentTimeMillis() + secondsLater * 1000
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos() + secondsLater * 1_000_000_000
        isMock = mock
    }

    @Test
    fun positionSentAndMockLocationWarned() {
        logIn()
        waitFor("100002")
        // Login starts the service; Robolectric only records the intent, which is read here.
        val started = shadowOf(app.activity.application).nextStartedService
        assertEquals(SyncLocationService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(SyncLocationService::class.java, started).create() // the system starts it
        try {
            val gps = shadowOf(app.activity.application.getSystemService(LocationManager::class.java))
            gps.simulateLocation(fix(35.7005, 51.4005, 0))
            settle()
            // Polls the stub server until driver 1001's stored latitude equals the first fix's.
            app.waitUntil(25_000) { server.position("1001")?.get("lat")?.asDouble == 35.7005 }
            // Fifteen seconds on and flagged mock, so it counts as a new fix that should raise the
            // warning.
            gps.simulateLocation(fix(35.71, 51.41, 15, mock = true))
            settle()
            waitFor(text(R.string.mockLocationWarningMessage), 25_000)
        } finally {
            // In finally, so the service is torn down even when a wait fails.
            service.destroy()
        }
    }
}
