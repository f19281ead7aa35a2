/*
 * Seeds a case for each rule: both of driver1's pickups share one time window, 100002 is picked up
 * and marked as needing a vendor update, and 200002's sender gets a Mobile entry. The tests find
 * rows by the on-screen y of their consignment number and find clickables by index or by position,
 * so a layout change can shift what they hit. openRefresh locates the payment refresh by its row
 * and counts the clickables, and the vendor test expects exactly one fewer once the answer
 * arrives.
 */
package veldetra.app.presentation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.google.gson.JsonObject
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The vendor refresh, and the rules of the sheets: a drag's order is kept, the status buttons follow the status, the call icon needs a mobile number, a delivery by national card needs a signature. */
class SheetRulesTest : DriverAppTest() {
    override fun seed(seed: JsonObject) = seed.apply {
        // Indexes the seed's consignments by number, and getValue throws if a number is missing,
        // so a changed seed fails here rather than later.
        val cons = getAsJsonArray("consignments").map { it.asJsonObject }.associateBy { it["consignmentNo"].asString }
        cons.getValue("100001").addProperty("timeWindowId", 2) // both pickups in one window
        cons.getValue("100002").addProperty("status", "PD")
        cons.getValue("100002").addProperty("needVendorUpdate", true)
        cons.getValue("200002").getAsJsonObject("sender").addProperty("Mobile", "913111000")
    }

    /**
     * Gives the y of the first node that shows the number, in root coordinates, so a smaller value
     * means higher on screen.
     */
    private fun top(number: String) =
        app.onAllNodesWithText(number, useUnmergedTree = true)[0].fetchSemanticsNode().positionInRoot.y

    @Test
    fun dragOrderIsKept() {
        logIn()
        waitFor("100001")
        waitFor("100002")
        settle()
        // step is a tenth of the gap between the rows, so fifteen steps drag 1.5 gaps upward, past
        // 100001. For example, rows 200 px apart give a step of 20 and a 300 px drag.
        val step = (top("100002") - top("100001")) / 10
        app.onAllNodesWithText("100002", useUnmergedTree = true)[0].performTouchInput {
            down(center)
            // A one-second hold before moving turns the touch into a long press followed by a
            // drag.
            advanceEventTime(1000)
            repeat(15) { moveBy(Offset(0f, -step)); advanceEventTime(50) }
            up()
        }
        settle()
        // Switching to the runsheet and back composes the pickup sheet anew, so the order checked
        // afterwards is the stored one.
        click(text(R.string.consListRunsheetTab))
        waitFor("100004")
        click(text(R.string.consListPickupSheetTab))
        waitFor("100001")
        settle()
        assertTrue(top("100002") < top("100001"))
    }

    @Test
    fun pickedUpStatusOffersOnlyOriginArrival() {
        openDetail("100002")
        waitFor(text(R.string.getOrigin))
        // Status PD comes from the seed, and with it the not-picked-up button must be absent.
        assertTrue(text(R.string.notPickupBtn) !in shown())
        click(text(R.string.getOrigin))
        waitFor("Status of consignment 100002 is now ARO")
    }

    /** Opens 100002's detail: its payment section's refresh, beside the invoice value, and how many clickables the detail has. */
    private fun openRefresh(): Pair<SemanticsNodeInteraction, Int> {
        openDetail("100002")
        waitFor(text(R.string.consignmentInvoiceValue))
        settle()
        val row = app.onAllNodesWithText(text(R.string.consignmentInvoiceValue), useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot
        val clickables = app.onAllNodes(hasClickAction())
        val nodes = clickables.fetchSemanticsNodes()
        // The refresh is the first clickable whose centre lies within 20 px of the invoice value
        // row, above or below.
        return clickables[nodes.indices.first { nodes[it].boundsInRoot.center.y in row.top - 20..row.bottom + 20 }] to nodes.size
    }

    @Test
    fun vendorRefreshOfTheDetail() {
        val (refresh, clickables) = openRefresh()
        click(refresh)
        // Success is judged only by the count: once the refresh button goes away, one clickable
        // fewer remains.
        app.waitUntil(10_000) { app.onAllNodes(hasClickAction()).fetchSemanticsNodes().size == clickables - 1 } // the vendor's answer needs no more refresh
    }

    @Test
    fun failedRefreshShowsTheDetailAgain() {
        val (refresh, _) = openRefresh()
        // With the server stopped the refresh fails, and the detail has to come back after the
        // network error.
        server.stop()
        click(refresh)
        waitFor(text(R.string.networkError))
        waitFor(text(R.string.consignmentInvoiceValue))
    }

    @Test
    fun nationalCardDeliveryNeedsASignature() {
        openDetail("100004", R.string.consListRunsheetTab)
        click(text(R.string.deliveryBtn))
        click(text(R.string.receiveNationalCard))
        click(text(R.string.submit))
        waitFor(text(R.string.emptySignature))
    }

    @Test
    fun callIconNeedsAMobileNumber() {
        logIn("driver2", "pass5678")
        waitFor("200002")
        settle()
        // Index 9 is counted in composition order and is meant to be 200002's call icon; if no
        // activity is started, the tap did nothing.
        app.onAllNodes(hasClickAction())[9].performClick()
        assertNull(shadowOf(app.activity).nextStartedActivity)
    }
}
