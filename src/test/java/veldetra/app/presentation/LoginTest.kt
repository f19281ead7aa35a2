/*
 * Covers both ways in: the user-name form through DriverAppTest's logIn, and the mobile number
 * with a one-time code. The code test first reads the code the stub server issued, enters a wrong
 * variant, then the real one. Each test also checks the text shown for a wrong password, a wrong
 * code or an unknown number.
 */
package veldetra.app.presentation

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Test

/** The start opens login; the two ways in, and what a wrong answer shows. */
class LoginTest : DriverAppTest() {
    @Test
    fun userNameAndPasswordOpenHome() = logIn()

    @Test
    fun wrongPasswordSaysSo() {
        waitFor(text(R.string.loginWithUserNameButton))
        click(text(R.string.loginWithUserNameButton))
        waitFor(text(R.string.loginButton))
        type(0, "driver1")
        type(1, "wrong")
        click(text(R.string.loginButton))
        waitFor("User name or password is wrong")
    }

    @Test
    fun phoneNumberAndCodeOpenHome() {
        // The start screen offers the mobile login, with the number in the first text field.
        waitFor(text(R.string.sendMobileOTPButton))
        type(0, "09120000001")
        click(text(R.string.sendMobileOTPButton))
        waitFor(text(R.string.submit))
        // Polls the stub server until it has issued a code for the number.
        app.waitUntil(10_000) { server.loginCode("09120000001") != null }
        val code = server.loginCode("09120000001")!!
        // Each digit moves up one, mod 10: 1289 becomes 2390, so every box differs from the real
        // code.
        enterCode(code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")) // each box changes again below
        waitFor("The code is wrong")
        // The last box submits, so no button is clicked.
        enterCode(code)
        waitFor(text(R.string.announcement_pickup))
    }

    /** One digit a box; the last one submits. */
    private fun enterCode(code: String) =
        code.forEachIndexed { i, digit -> app.onAllNodes(hasSetTextAction())[i].performTextReplacement("$digit") }

    @Test
    fun unknownNumberSaysSo() {
        waitFor(text(R.string.sendMobileOTPButton))
        // A number with no driver in the seed.
        type(0, "09129999999")
        click(text(R.string.sendMobileOTPButton))
        waitFor("No driver is registered with this mobile number")
    }
}
