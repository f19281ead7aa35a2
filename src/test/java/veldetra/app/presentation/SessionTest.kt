package veldetra.app.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.util.location.GeoInfo
import veldetra.app.presentation.util.service.SyncLocationService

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
    fun moreCallsAtOnceThanTheDispatcherRunsPerHostAreRenewed() {
        logIn()
        waitFor("100002")
        val service = Robolectric.buildService(SyncLocationService::class.java).create() // the app's own client
        try {
            server.expireTokens()
            val sent = runBlocking(Dispatchers.IO) {
                withTimeout(30_000) { List(6) { async { service.get().sendLocationUseCase(GeoInfo(35.7, 51.4)).last() } }.awaitAll() }
            }
            assertTrue(sent.all { it is Resource.Success })
        } finally {
            service.destroy()
        }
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
