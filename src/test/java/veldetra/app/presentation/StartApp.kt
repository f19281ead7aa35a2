package veldetra.app.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import veldetra.app.presentation.screens.activity.MainActivity
import veldetra.stub.server.StubServer
import java.io.File

/**
 * Starts the app as a device would (README): the replacement server on this machine, then the real
 * MainActivity under Robolectric. Prints what the screen shows as it goes from the splash to the
 * login screen, and saves a screenshot as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val server = StubServer.start(0).also { System.setProperty("veldetra.baseUrl", it.baseUrl()) }

    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = server.stop()

    @Test
    fun start() {
        val login = app.activity.getString(R.string.loginWithUserNameButton)
        var shown = ""
        app.waitUntil(60_000) {
            val texts = texts(app.onRoot(useUnmergedTree = true).fetchSemanticsNode()).joinToString(" | ")
            if (texts != shown) println("screen: $texts").also { shown = texts }
            login in texts
        }
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png")
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap(::texts)
}
