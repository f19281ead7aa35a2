package veldetra.app.presentation

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test

/** A supervisor files a manifest (status, agent, driver; expected, checked and saved consignments); the checks each number passes. */
class ManifestTest : DriverAppTest() {
    /** Isfahan's agent receives, driven by driver2: one consignment, 200001, is expected. */
    private fun openManifest() {
        logIn("driver2", "pass5678")
        waitFor("200002")
        settle()
        app.onAllNodes(hasClickAction())[10].performClick() // the manifest button
        waitFor(text(R.string.manifest))
        pick(5, "مریم احمدی")
        pick(3, "نمایندگی اصفهان")
        pick(1, "تحویل به نماینده - MO")
        click(text(R.string.submit))
        waitFor("200001")
    }

    private fun add(number: String) {
        settle()
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement(number)
        app.onAllNodes(hasSetTextAction())[0].performImeAction()
    }

    /** The button drops a click within 800 ms of the last one (wall clock), the basic info's submit. */
    private fun save() {
        Thread.sleep(1000)
        click(text(R.string.createManifest))
    }

    /** The tables' counts: expected, approved, failed. */
    private fun counts() = shown().filter { it.matches(Regex("\\(\\d+\\)")) }

    @Test
    fun fileAManifest() {
        openManifest()
        add("200001")
        waitFor("Consignment 200001 approved")
        save()
        waitFor(text(R.string.consListRunsheetTab)) // the screen closes once the server has saved it
    }

    @Test
    fun searchFieldTakesItsPaddingOnce() {
        openManifest()
        val field = app.onAllNodes(hasSetTextAction())[0].fetchSemanticsNode().boundsInRoot
        val icons = app.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot }
            .filter { it.width < field.width / 2 && it.center.y in field.top..field.bottom } // the scanner and clear icons at its two ends
        assertEquals(field.width, icons.maxOf { it.right } - icons.minOf { it.left }, 0.5f)
    }

    @Test
    fun eachNumberIsChecked() {
        openManifest()
        add("20000x")
        waitFor(text(R.string.wrongBarcodeFormat))
        add("100003") // bound for Tehran: checked, and put in the failed table
        waitFor("Consignment 100003 is not expected for this agent and status")
        app.waitUntil(10_000) { counts() == listOf("(1)", "(0)", "(1)") }
        add("999999")
        waitFor("Consignment 999999 not found")
        add("200001")
        waitFor("Consignment 200001 approved")
        add("200001")
        waitFor(text(R.string.duplicateBarcode))
    }

    @Test
    fun failedSaveKeepsTheManifest() {
        openManifest()
        add("200001")
        waitFor("Consignment 200001 approved")
        server.stop()
        save()
        waitFor(text(R.string.timeOutError)) // with a retry, the consignments kept
        waitFor(text(R.string.retry))
        assertEquals(listOf("(0)", "(1)", "(0)"), counts()) // 200001 left the expected table for the approved
    }
}
