/*
 * Drives the app under Robolectric with fine location denied from construction, and plays the
 * user's side of the permission dialog and the GPS switch by hand. The first test captures the
 * request the activity made, answers it with a denial, then logs out and in again and checks by
 * identity that no new request replaced it. The second test grants the permission but turns the
 * GPS provider off before login, so the list waits behind a prompt whose button must open the
 * location settings.
 */
package veldetra.app.presentation

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A denied permission is remembered, so the gate warns instead of asking again; GPS off blocks the list until it is on. */
class PermissionTest : DriverAppTest() {
    /**
     * JUnit builds a new instance for each test, so every test starts with the permission denied;
     * gpsOffBlocksTheList grants it again before logging in.
     */
    init {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @Test
    fun deniedLocationIsRemembered() {
        logIn()
        val activity = shadowOf(app.activity)
        // The request comes some time after login, so poll for up to ten seconds until one is
        // recorded.
        app.waitUntil(10_000) { activity.lastRequestedPermission != null }
        val asked = activity.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        // Robolectric gives the activity no answer of its own; calling the callback with
        // PERMISSION_DENIED plays the user's refusal.
        app.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitFor(text(R.string.locationPermissionDeniedWarning))
        click(text(R.string.profile))
        click(text(R.string.logOut))
        logIn()
        waitFor(text(R.string.locationPermissionDeniedWarning))
        // A new request would replace lastRequestedPermission with another object, so the same
        // instance proves the app did not ask again.
        assertSame(asked, activity.lastRequestedPermission)
    }

    @Test
    fun gpsOffBlocksTheList() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = shadowOf(app.activity.getSystemService(LocationManager::class.java))
        // The provider is switched off before login so that the first check of the list already
        // finds GPS off.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        logIn()
        waitFor("لطفاً موقعیت را روشن کنید")
        click("روشن کردن موقعیت")
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app.activity).nextStartedActivity.action)
        // Turning the provider on, without any return from the settings screen, has to be enough
        // for the list to load 100002.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        waitFor("100002")
    }
}
