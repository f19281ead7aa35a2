package veldetra.app.presentation

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.pressBack
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.neshan.mapsdk.MapView
import org.robolectric.Shadows.shadowOf

/** The runsheet map routes to the chosen consignment; its filters keep a selection while any consignment is left. */
class MapsRunsheetTest : DriverAppTest() {
    /** 9-13 spans the day and every consignment but 100004 is delayed, so the list opens the runsheet on 9-13, delayed, whatever the hour. */
    override fun seed(seed: JsonObject) = seed.apply {
        getAsJsonArray("timeWindows")[2].asJsonObject.apply { addProperty("start", "00:00"); addProperty("end", "23:59") }
        getAsJsonArray("consignments").forEach { it.asJsonObject.addProperty("timeDiffId", 2) }
        getAsJsonArray("consignments")[3].asJsonObject.addProperty("timeDiffId", 1)
    }

    /**
     * driver1's runsheet on the map (9-13, delayed: 100003), the driver at a fix in Isfahan. The map fetches the sheet
     * itself on the way back from a consignment's detail: the time windows the list hands over may be missing (the
     * list reads them once, maybe before the login has stored them).
     */
    private fun openMap() {
        logIn()
        click(text(R.string.consListRunsheetTab))
        waitFor("100003")
        val locations = ApplicationProvider.getApplicationContext<Context>().getSystemService(LocationManager::class.java)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 32.65; longitude = 51.66 })
        settle()
        val buttons = app.onAllNodes(hasClickAction() and !SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
        buttons[buttons.fetchSemanticsNodes().size - 1].performClick() // the map button, last above the bottom bar
        waitFor("محمد کاظمی")
        settle()
        val card = app.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "محمد کاظمی" } }
        app.onAllNodes(hasClickAction())[card + 1].performClick() // its detail icon
        waitFor(text(R.string.consignmentDetail))
        settle()
        pressBack()
        waitFor("9-13")
        waitFor("محمد کاظمی")
    }

    /** Lets the route call and its one-second hold pass. */
    private fun awaitRoute() = repeat(12) { settle(); Thread.sleep(250) }

    private fun lines(): Int {
        fun find(v: View): MapView? = v as? MapView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val map = find(app.activity.window.decorView)!!
        return (MapView::class.java.getDeclaredField("polylines").apply { isAccessible = true }.get(map) as List<*>).size
    }

    private fun pickWindow(name: String) {
        click(if ("9-13" in shown()) "9-13" else "13-18")
        settle()
        app.onAllNodesWithText(name, useUnmergedTree = true).fetchSemanticsNodes().size.let { n ->
            app.onAllNodesWithText(name, useUnmergedTree = true)[n - 1].performClick()
        }
        awaitRoute()
    }

    @Test
    fun selectedConsignmentIsRouted() {
        openMap()
        click("محمد کاظمی")
        awaitRoute()
        waitFor("مسیر 1")
        assertEquals(4, lines())
    }

    @Test
    fun filtersReselectOrClearTheRoute() {
        openMap()
        awaitRoute()
        pickWindow("13-18") // no delayed consignment in 13-18: nothing selected, no route
        assertFalse(shown().any { it == "مسیر 1" || it.endsWith(" km") || it.endsWith(" min") })
        assertEquals(0, lines())
        click("تاخیر دار")
        app.onAllNodesWithText("امروز", useUnmergedTree = true)[0].performClick() // today's 100004 comes in and is routed
        awaitRoute()
        waitFor("زهرا امینی")
        waitFor("مسیر 1")
        pickWindow("9-13") // 100004 drops out: 100003 is selected and routed
        waitFor("محمد کاظمی")
        assertFalse("زهرا امینی" in shown())
        waitFor("مسیر 1")
        assertEquals(4, lines())
    }
}
