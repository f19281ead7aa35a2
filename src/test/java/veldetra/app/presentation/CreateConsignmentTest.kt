package veldetra.app.presentation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.espresso.Espresso.pressBack
import org.junit.Assert.assertEquals
import org.junit.Test

/** A supervisor creates a consignment, or opens one from an announcement; the rules of its sections and quote. */
class CreateConsignmentTest : DriverAppTest() {
    private val incomplete get() = text(R.string.uncompletedSection)

    private fun confirm() {
        click(app.onAllNodesWithText(text(R.string.newConSubmit))[0].performScrollTo())
    }

    private fun save() {
        click(text(R.string.saveConsignment))
    }

    private fun back() {
        click(app.onAllNodes(hasClickAction())[0]) // the header's back
    }

    private fun pickContent() {
        settle()
        app.onAllNodes(hasClickAction())[7].performClick() // the contents field opens their list
        waitFor("کتاب")
        click("کتاب")
        settle()
        pressBack()
    }

    private fun openCreate() {
        logIn("driver2", "pass5678")
        waitFor("200002")
        settle()
        app.onAllNodes(hasClickAction())[12].performClick() // the supervisor's create button
        click(text(R.string.consignmentInformationTitle))
        waitFor(text(R.string.selectBox))
    }

    /** The four sections in the order their confirm buttons lead, then back on the main screen the quote. */
    private fun fillAllSections(weight: String) {
        openCreate()
        type(0, weight)
        pickContent()
        type(3, "12345678901") // a physical parcel number, after weight, box and note
        confirm()
        waitFor(text(R.string.senderName))
        settle()
        app.onAllNodes(hasClickAction())[14].performClick() // the search by mobile
        waitFor(text(R.string.searchMobile))
        app.onAllNodes(hasSetTextAction()).run { get(fetchSemanticsNodes().size - 1) }.run {
            performTextInput("09121110001")
            performImeAction()
        }
        waitFor("حسن کریمی - فروشگاه کالا")
        click("حسن کریمی - فروشگاه کالا")
        confirm()
        waitFor(text(R.string.receiverName))
        pick(2, "نشر کتاب - ketab.co")
        confirm()
        waitFor(text(R.string.insuranceValue))
        pick(2, "پیشتاز")
        type(0, "1000000")
        confirm()
    }

    @Test
    fun createFromTheConsignmentsTab() {
        fillAllSections(weight = "2")
        waitFor("244,750") // the server's quote
        save()
        waitFor(text(R.string.emptySignature)) // nothing is sent unsigned
        app.waitUntil(15_000) { settle(); text(R.string.emptySignature) !in shown() } // the driver signs once it is gone
        Thread.sleep(3000)
        settle()
        app.onAllNodesWithText(text(R.string.customerSignature), useUnmergedTree = true)[0].performTouchInput {
            swipe(Offset(20f, height + 80f), Offset(250f, height + 90f), 300)
        }
        save()
        waitFor("300001") // the server's new consignment, on the supervisor's pickup sheet
    }

    @Test
    fun quoteTheServerRefusesStaysUnpriced() {
        fillAllSections(weight = "0") // no weight, and the default box leaves no size
        waitFor("Unknown service, or no weight and no size")
        waitFor(text(R.string.evaluatePrice))
    }

    @Test
    fun sectionsCountOnlyWithTheirMandatoryData() {
        openCreate()
        type(0, "1")
        pickContent()
        pick(2, "متوسط  M")
        waitFor("2.91") // 25 x 35 x 20 / 6000, cut to two decimals
        app.onAllNodes(isSelectable())[0].performClick() // virtual parcels
        type(2, "0") // the count, after weight and note: a picked box takes no typing
        confirm() // no parcels yet: the section stays
        waitFor(text(R.string.volumetricWeight))
        app.onAllNodes(hasSetTextAction())[2].performTextReplacement("2")
        confirm()
        waitFor(text(R.string.senderName))
        type(3, "علی رضایی") // after the customer, province and city that filter as typed
        type(9, "0912111000") // ten digits: not yet a mobile
        confirm()
        waitFor(text(R.string.senderName))
        app.onAllNodes(hasSetTextAction())[9].performTextReplacement("09121110009")
        confirm()
        waitFor(text(R.string.receiverName))
        back()
        waitFor(text(R.string.evaluatePrice))
        assertEquals(2, shown().count { it == incomplete }) // receiver and service
    }

    @Test
    fun backAsksBeforeTheFormIsLost() {
        openCreate()
        back()
        waitFor(text(R.string.evaluatePrice))
        pressBack()
        waitFor(text(R.string.closeNewConsignmentScreenWarning))
    }

    @Test
    fun announcementOpensThePrefilledForm() {
        logIn()
        click(text(R.string.announcement_pickup))
        waitFor("Sender: کیوان شریفی")
        click("Sender: کیوان شریفی")
        waitFor(text(R.string.evaluatePrice))
        settle()
        settle()
        assertEquals(1, shown().count { it == incomplete }) // only the parcel section is left
        click(text(R.string.senderInformationTitle))
        waitFor("کیوان شریفی")
        app.onAllNodes(hasSetTextAction())[3].performTextReplacement("کیوان شریفی‌نژاد")
        back()
        click(text(R.string.senderInformationTitle))
        waitFor("کیوان شریفی‌نژاد") // the driver's edit outlives the return to the main screen
    }
}
