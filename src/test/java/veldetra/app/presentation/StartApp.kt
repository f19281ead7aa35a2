package veldetra.app.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import java.io.File

/**
 * Starts the app as a device would (README): the replacement server on this machine, then the real
 * MainActivity under Robolectric. Prints what the screen shows as it goes from the splash to the
 * login screen, and saves a screenshot as target/start.png.
 */
class StartApp : DriverAppTest() {
    @Test
    fun start() {
        val login = text(R.string.loginWithUserNameButton)
        var shown = ""
        app.waitUntil(60_000) {
            screen().also { if (it != shown) println("screen: $it").also { _ -> shown = it } }.contains(login)
        }
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png")
    }
}
