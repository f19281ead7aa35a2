/*
 * Each test logs in as the seeded driver and reaches one screen, either from the bottom bar or
 * through open's profile menu, and then waits for text from the test server's seed. The password
 * and support forms are filled by field index, so the order of their text fields on screen
 * matters. The two password tests check the message for a wrong current password and the message
 * for a confirmation that differs from the new password.
 */
package veldetra.app.presentation

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import org.junit.Test

/** Pickup announcements, reports, and the profile's picture, account, wallet, password, support and messages. */
class ProfileTest : DriverAppTest() {
    /**
     * Waiting for the log out entry makes sure the profile has composed before the item is looked
     * up by its text.
     */
    private fun open(item: String) {
        logIn()
        click(text(R.string.profile))
        waitFor(text(R.string.logOut))
        click(item)
    }

    @Test
    fun announcementsList() {
        logIn()
        click(text(R.string.announcement_pickup))
        waitFor("Sender: کیوان شریفی")
    }

    @Test
    fun reportsForToday() {
        logIn()
        click(text(R.string.reports))
        waitFor(text(R.string.allConsignmentListTitle))
        waitFor("20")
    }

    @Test
    fun profilePictureIsUploaded() {
        logIn()
        click(text(R.string.profile))
        waitFor(text(R.string.logOut))
        settle()
        // Index 1 counts clickables in composition order, so a clickable added earlier on the
        // screen moves this index.
        app.onAllNodes(hasClickAction())[1].performClick() // the picture's edit icon opens the photo picker
        answerPhotoPicker()
        waitFor("Profile picture saved")
    }

    @Test
    fun accountShowsTheDriver() {
        open("Account")
        waitFor("D-1001")
    }

    @Test
    fun walletShowsCredit() {
        open("Wallet")
        waitFor("1,500,000 Rial")
    }

    @Test
    fun messagesInbox() {
        open("Messages")
        waitFor("خوش آمدید")
    }

    @Test
    fun wrongCurrentPasswordSaysSo() {
        open("Change password")
        waitFor("Repeat new password")
        // Fields 0, 1 and 2 are the current password, the new one and its repeat, in screen order.
        type(0, "wrong1")
        type(1, "newpass1")
        type(2, "newpass1")
        click("Submit")
        waitFor("The current password is wrong")
    }

    @Test
    fun supportMessageIsSent() {
        open("Customer support")
        waitFor("Write your message")
        type(0, "Late pickup")
        type(1, "The sender was not ready.")
        click("Send")
        // (#1) expects this to be the first support message the server has received in this run.
        waitFor("Your message was received (#1)")
    }

    @Test
    fun mismatchedNewPasswordsSaySo() {
        open("Change password")
        waitFor("Repeat new password")
        type(0, "pass1234")
        type(1, "newpass1")
        type(2, "newpass2")
        click("Submit")
        waitFor("The new password and its confirmation differ")
    }
}
