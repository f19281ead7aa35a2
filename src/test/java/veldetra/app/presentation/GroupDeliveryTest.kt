package veldetra.app.presentation

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Test

/** A supervisor adds a runsheet consignment by number to group delivery and submits it delivered; a number that can't join says why. */
class GroupDeliveryTest : DriverAppTest() {
    private fun openGroup() {
        logIn("driver2", "pass5678")
        waitFor("200002")
        settle()
        app.onAllNodes(hasClickAction())[11].performClick() // the group delivery button, below the manifest's
        waitFor("Delivered")
    }

    private fun add(number: String) {
        settle()
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement(number)
        app.onAllNodes(hasSetTextAction())[0].performImeAction()
    }

    @Test
    fun deliverAGroup() {
        openGroup()
        add("200001")
        waitFor("حسن کریمی")
        click("Delivered")
        waitFor(text(R.string.consListRunsheetTab)) // the screen closes only once the server has saved it
    }

    @Test
    fun onlyANewRunsheetNumberJoins() {
        openGroup()
        add("999999")
        waitFor(text(R.string.con_not_found))
        add("200002") // on the pickup sheet
        waitFor(text(R.string.notRunSheet))
        add("200001")
        waitFor("حسن کریمی")
        add("200001")
        waitFor(text(R.string.multiple_con))
    }

    @Test
    fun receiverNameOutlivesTheCamera() {
        openGroup()
        add("200001")
        waitFor("حسن کریمی")
        click(text(R.string.notDeliveryBtn))
        waitFor(text(R.string.submitNotDeliveryTitle))
        app.waitUntil(30_000) { app.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() } // the reasons the splash stored
        settle()
        app.onAllNodes(isToggleable())[0].performClick() // a reason opens the signature sheet
        waitFor(text(R.string.attachments))
        settle()
        type(0, "Reza Ahmadi")
        click(text(R.string.attachments))
        openPictureSheet()
        click(app.onAllNodes(hasClickAction()).run { get(fetchSemanticsNodes().size - 2) }) // the camera
        app.waitUntil(10_000) { text(R.string.submitNotDeliveryTitle) !in shown() }
        click(app.onAllNodes(hasClickAction())[0]) // its close icon
        click(text(R.string.customerSignature))
        waitFor("Reza Ahmadi")
    }
}
