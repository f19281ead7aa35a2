/*
 * Drives the consignment screens end to end through DriverAppTest's helpers. Each test logs in
 * against the stub server, opens a sheet or a detail, acts on it, and passes once the server's
 * status reply or an expected text appears. sign and pictureFromGallery are shared steps that need
 * their screen already open: the signature title, or the empty attachments box. Many nodes are
 * picked by their index among clickables or toggleables, so the layout's order decides which one a
 * test hits.
 */
package veldetra.app.presentation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A sheet's row opens the consignment's detail, an unknown number says so; call or locate the customer; go inactive; a pickup with the signature, or a reason it was not; delivery by code or national card; a return to the sender. */
class ConsignmentsTest : DriverAppTest() {
    /** A stroke on the signature pad below its title. */
    private fun sign() {
        waitFor(text(R.string.customerSignature))
        // A wall-clock pause, then settle idles the main looper a second, so the pad has come to
        // rest before the stroke lands.
        Thread.sleep(3000)
        settle()
        app.onAllNodesWithText(text(R.string.customerSignature), useUnmergedTree = true)[0].performTouchInput {
            // Coordinates are relative to the title node: y from height + 80 to height + 90 puts
            // the stroke 80 to 90 px below the title's bottom, on the pad, 230 px wide over 300
            // ms.
            swipe(Offset(20f, height + 80f), Offset(250f, height + 90f), 300)
        }
    }

    private fun pictureFromGallery() {
        openPictureSheet()
        // openPictureSheet leaves the gallery as the last clickable; answerPhotoPicker must
        // follow, as it answers the activity this click started.
        app.onAllNodes(hasClickAction()).run { get(fetchSemanticsNodes().size - 1) }.performSemanticsAction(SemanticsActions.OnClick)
        answerPhotoPicker()
    }

    @Test
    fun pickupWithSignature() {
        // With no tab given, the detail is opened from the sheet the list starts on.
        openDetail("100002")
        click(text(R.string.pickupBtn))
        sign()
        click(text(R.string.submit))
        // The status text is the stub server's reply, so this waits on the saved status and not
        // only the closed form.
        waitFor("Status of consignment 100002 is now PU")
    }

    @Test
    fun notPickedUpWithReason() {
        openDetail("100002")
        click(text(R.string.notPickupBtn))
        waitFor(text(R.string.submitNotPickUpTitle))
        Thread.sleep(2000)
        settle()
        // The first toggleable is the first listed reason.
        app.onAllNodes(isToggleable())[0].performClick()
        click(text(R.string.submitStatus))
        waitFor("Status of consignment 100002 is now NP1")
    }

    @Test
    fun notDeliveredWithGalleryPicture() {
        // 100004 is listed on the runsheet tab, so that tab is opened first.
        openDetail("100004", R.string.consListRunsheetTab)
        click(text(R.string.notDeliveryBtn))
        waitFor(text(R.string.submitNotDeliveryTitle))
        Thread.sleep(2000)
        settle()
        app.onAllNodes(isToggleable())[1].performClick() // "wrong address" needs a picture
        openPictureSheet()
        click(app.onAllNodes(hasClickAction()).run { get(fetchSemanticsNodes().size - 2) }) // the camera
        // The form's title leaving the screen shows the camera screen has opened over it.
        app.waitUntil(10_000) { text(R.string.submitNotDeliveryTitle) !in shown() }
        click(app.onAllNodes(hasClickAction())[0]) // its close icon
        waitFor(text(R.string.submitNotDeliveryTitle))
        pictureFromGallery()
        click(text(R.string.submitStatus))
        waitFor("Status of consignment 100004 is now ND2")
    }

    /**
     * Waiting for 100002 makes sure the list has loaded before the first text field takes the
     * number; the IME action submits it.
     */
    private fun search(number: String) {
        logIn()
        waitFor("100002")
        type(0, number)
        app.onAllNodes(hasSetTextAction())[0].performImeAction()
    }

    @Test
    fun numberOpensItsDetail() {
        search("100003")
        waitFor(text(R.string.consignmentDetail))
        // Text from the seed's record for 100003, shown only once its detail has loaded.
        waitFor("محمد کاظمی")
    }

    /** The time windows come from the database half a second after the list opens: a sheet fetched again after that shows them. */
    private fun pickupSheetWithTimeWindows() {
        logIn()
        click(text(R.string.consListRunsheetTab))
        waitFor("100004")
        click(text(R.string.consListPickupSheetTab))
        waitFor("12-16")
    }

    @Test
    fun timeWindowFilterShowsItsConsignments() {
        pickupSheetWithTimeWindows()
        click("12-16")
        click("9-12")
        // The sheet opens on 12-16, which lists 100002; after switching to 9-12, that window's
        // 100001 shows and 100002 does not.
        waitFor("100001")
        assertFalse("100002" in shown())
    }

    @Test
    fun searchKeepsMatchingRows() {
        pickupSheetWithTimeWindows()
        type(0, "100001") // 100001 stands in the other time window
        // In the 12-16 window, 100001 matches no row, so the empty-query message shows.
        waitFor(text(R.string.emptyQueriedConsListMessage))
        // Replacing the query with 0002 lists 100002, so a part of a number is enough to match.
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement("0002")
        waitFor("100002")
    }

    @Test
    fun unknownNumberSaysSo() {
        // 999999 is not a number in the seed.
        search("999999")
        waitFor("مرسوله ای یافت نشد")
    }

    @Test
    fun deliveryWithCustomerCode() {
        openDetail("100004", R.string.consListRunsheetTab)
        click(text(R.string.deliveryBtn))
        waitFor(text(R.string.deliveryOtpPromptMessage))
        click(text(R.string.resendOtp))
        // The stub server's reply shows the mobile masked but for its last four digits.
        waitFor("The code was sent again to *******7766")
        // The stub server hands over the code it issued, so the right code is typed.
        type(0, server.deliveryCode("100004"))
        click(text(R.string.submit))
        waitFor("Status of consignment 100004 is now OK")
    }

    @Test
    fun deliveryByNationalCard() {
        openDetail("100004", R.string.consListRunsheetTab)
        click(text(R.string.deliveryBtn))
        // This route replaces the code with a signature and an attached picture.
        click(text(R.string.receiveNationalCard))
        sign()
        click(text(R.string.attachments))
        pictureFromGallery()
        click(text(R.string.submit))
        waitFor("Status of consignment 100004 is now OK")
    }

    @Test
    fun returnedToItsSender() {
        openDetail("100005", R.string.consListReturnSheetTab)
        click(text(R.string.ARRStatusBtn))
        waitFor("Status of consignment 100005 is now ARR")
        // After ARR, the row is opened again, where the RO action is offered.
        click("100005")
        click(text(R.string.RoStatusBtn))
        sign()
        click(text(R.string.submit))
        waitFor("Status of consignment 100005 is now RO")
    }

    @Test
    fun callAndLocateCustomer() {
        logIn("driver2", "pass5678")
        waitFor("200002")
        settle()
        val shell = shadowOf(app.activity)
        // Clickables are counted in screen order, so a clickable added above these rows moves
        // indexes 9 and 8 to other controls.
        app.onAllNodes(hasClickAction())[9].performClick()
        // nextStartedActivity is the intent the button started; its data is a tel: URI with the
        // customer's number.
        assertEquals("tel:09131110002", shell.nextStartedActivity.dataString)
        settle()
        app.onAllNodes(hasClickAction())[8].performClick()
        // A geo: URI with the coordinates given both as the point and as the query.
        assertEquals("geo:32.6570,51.6720?q=32.6570,51.6720", shell.nextStartedActivity.dataString)
    }

    @Test
    fun switchInactiveAfterConfirming() {
        logIn()
        waitFor("100002")
        settle()
        // The first toggleable on the list is the active switch; going inactive needs the confirm
        // dialog's submit.
        app.onAllNodes(isToggleable())[0].performClick()
        waitFor(text(R.string.disableCheck))
        click(text(R.string.submit))
        waitFor(text(R.string.inactive))
    }
}
