package veldetra.app.presentation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.app.Application
import android.content.Context
import android.os.Looper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.ibm.icu.util.Calendar
import com.ibm.icu.util.ULocale
import com.google.gson.JsonParser
import org.junit.After
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import veldetra.app.presentation.components.lastClickTime
import veldetra.app.presentation.screens.activity.MainActivity
import veldetra.app.presentation.util.calendar.MonthsOfYear
import veldetra.stub.server.StubServer

/**
 * The app as a device runs it: the replacement server on this machine, a validated network, then the
 * real MainActivity. Helpers read what the screen shows and act on it as a driver would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
abstract class DriverAppTest {
    init { // each test is a fresh install: drop the preferences store that an earlier test's app opened
        val delegate = Class.forName("veldetra.app.data.local.dataStore.DataStoreHelperKt")
            .getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        lastClickTime = 0 // the buttons' debounce; the clock starts again in each test
    }

    /** The server's data; a test may change it before the app starts. */
    open fun seed(seed: JsonObject) = seed

    val server: StubServer = StubServer.start(0, seed(defaultSeed.deepCopy())).also {
        System.setProperty("veldetra.baseUrl", it.baseUrl())
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS
        )
    }

    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    @After
    fun stopServer() = server.stop()

    fun text(id: Int): String = app.activity.getString(id)

    /** Every text on the screen and its dialogs. */
    fun shown(): List<String> = app.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap(::texts)

    fun screen(): String = shown().joinToString(" | ")

    fun waitFor(shown: String, timeout: Long = 30_000) = try {
        app.waitUntil(timeout) { shown in shown() }
    } catch (e: Throwable) {
        throw AssertionError("\"$shown\" not shown; the screen shows: ${screen()}", e)
    }

    private var lastClick = 0L

    /** A second after the last action, as a driver would (the buttons drop clicks within 800 ms of the last, by the wall clock). */
    fun click(shown: String) {
        waitFor(shown)
        click(app.onAllNodesWithText(shown, useUnmergedTree = true)[0])
    }

    fun click(node: SemanticsNodeInteraction) {
        settle()
        Thread.sleep(maxOf(0, lastClick + 900 - System.currentTimeMillis()))
        node.performClick()
        lastClick = System.currentTimeMillis()
    }

    /** Lets a second pass: animations end, sheets come to rest. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** On a screen with the date boxes (reports, wallet): today's box opens the Persian calendar. */
    fun openCalendar() {
        val today = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
        click("${today.get(Calendar.DATE)} ${MonthsOfYear.entries[today.get(Calendar.MONTH)].persianName}")
        waitFor(text(R.string.calendarScreenHeader))
    }

    /** On the calendar, today preselected: the range from that many days back to today, submitted. */
    fun pickDaysBack(days: Int) {
        val day = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
        val month = day.get(Calendar.MONTH)
        day.add(Calendar.DAY_OF_YEAR, -days)
        settle()
        if (day.get(Calendar.MONTH) != month) app.onAllNodes(hasClickAction())[1].performClick() // the month before
        click("${day.get(Calendar.DATE)}")
        click(text(R.string.submit))
    }

    /** Opens the dropdown at that clickable and picks the item. */
    fun pick(dropdown: Int, item: String) {
        settle()
        app.onAllNodes(hasClickAction())[dropdown].performClick()
        click(item)
    }

    /** Logged in, the consignment's detail opened from its row, on another sheet's tab when one is given. */
    fun openDetail(number: String, tab: Int? = null) {
        logIn()
        tab?.let { click(text(it)) }
        click(number)
        waitFor(text(R.string.consignmentDetail))
    }

    /** Opens the picture sheet from the empty attachments box: its last two choices are the camera and the gallery. */
    fun openPictureSheet() {
        waitFor(text(R.string.emptyDocumentsMessage))
        settle()
        val label = app.onAllNodesWithText(text(R.string.emptyDocumentsMessage), useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
        val clickables = app.onAllNodes(hasClickAction())
        val nodes = clickables.fetchSemanticsNodes()
        click(clickables[nodes.indices.filter { nodes[it].boundsInRoot.bottom <= label.top }.maxBy { nodes[it].boundsInRoot.bottom }])
        settle()
    }

    /** Answers the photo picker that the last action opened with a small picture. */
    fun answerPhotoPicker() {
        val picture = File(app.activity.cacheDir, "picture.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val shell = shadowOf(app.activity)
        shell.receiveResult(shell.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    }

    fun type(field: Int, value: String) = app.onAllNodes(hasSetTextAction())[field].performTextInput(value)

    /** From the splash, through the user-name login, to the consignments tab. */
    fun logIn(user: String = "driver1", password: String = "pass1234") {
        waitFor(text(R.string.loginWithUserNameButton))
        click(text(R.string.loginWithUserNameButton))
        waitFor(text(R.string.loginButton))
        type(0, user)
        type(1, password)
        click(text(R.string.loginButton))
        waitFor(text(R.string.announcement_pickup))
    }

    companion object {
        val defaultSeed: JsonObject = StubServer::class.java.getResourceAsStream("/seed.json")!!
            .reader().use { JsonParser.parseReader(it).asJsonObject }.apply {
                // A sheet opens on the time window around the time of day: here 12-16 and 13-18 hold all
                // of it and 9-12 and 9-13 none, so the sheets show 100002 and 100004 whenever tests run.
                getAsJsonArray("timeWindows").map { it.asJsonObject }.forEach { window ->
                    val allDay = window["id"].asInt % 2 == 0
                    window.addProperty("start", if (allDay) "00:00" else "")
                    window.addProperty("end", if (allDay) "23:59" else "")
                }
            }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
            node.children.flatMap(::texts)
}
