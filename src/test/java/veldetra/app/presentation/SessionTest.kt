package veldetra.app.presentation

import org.junit.Test

/** An expired access token is renewed behind the call; a session the server won't renew sends the driver to login. */
class SessionTest : DriverAppTest() {
    @Test
    fun expiredTokenIsRenewed() {
        logIn()
        waitFor("100002")
        server.expireTokens()
        click(text(R.string.profile))
        waitFor(text(R.string.logOut))
        click("Wallet") // its credit and transactions are asked for at once
        waitFor("1,500,000 Rial")
    }

    @Test
    fun refusedRefreshLeadsToLogin() {
        logIn()
        waitFor("100002")
        server.endSessions()
        click(text(R.string.reports))
        waitFor(text(R.string.loginWithUserNameButton))
    }
}
