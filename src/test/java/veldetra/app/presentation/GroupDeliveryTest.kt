package veldetra.app.presentation

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import org.junit.Test

/** J19: a supervisor adds a runsheet consignment by number to group delivery and submits it delivered. */
class GroupDeliveryTest : DriverAppTest() {
    @Test
    fun deliverAGroup() {
        logIn("driver2", "pass5678")
        waitFor("200002")
        settle()
        app.onAllNodes(hasClickAction())[11].performClick() // the group delivery button, below the manifest's
        waitFor("Delivered")
        type(0, "200001")
        app.onAllNodes(hasSetTextAction())[0].performImeAction()
        waitFor("حسن کریمی")
        click("Delivered")
        waitFor(text(R.string.consListRunsheetTab)) // the screen closes only once the server has saved it
    }
}
