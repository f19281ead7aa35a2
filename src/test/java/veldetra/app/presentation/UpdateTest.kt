/*
 * Seeds the newest version code as 99 so that the installed app counts as older. It then checks,
 * without logging in, that the must-update message shows and that its button starts an ACTION_VIEW
 * intent for the seeded download address.
 */
package veldetra.app.presentation

import android.content.Intent
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A version older than the server's newest must update; the button opens the download address. */
class UpdateTest : DriverAppTest() {
    override fun seed(seed: JsonObject) = seed.apply { getAsJsonObject("latestVersion").addProperty("versionCode", 99) }

    @Test
    fun oldVersionMustUpdate() {
        waitFor(text(R.string.newAppVersionMessage))
        click(text(R.string.newAppVersionButton))
        // The intent is started asynchronously; peek waits for it without taking it, so
        // nextStartedActivity can still read it.
        app.waitUntil(10_000) { shadowOf(app.activity).peekNextStartedActivity() != null }
        val opened = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://downloads.example/app.apk", opened.dataString)
    }
}
