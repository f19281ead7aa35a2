package veldetra.app.presentation

import androidx.test.core.app.ActivityScenario
import com.google.gson.JsonObject
import org.junit.Assert.assertFalse
import org.junit.Test
import veldetra.app.presentation.screens.activity.MainActivity

/** A second start restores the session; the bottom bar reaches each tab; the sheets load; log out leads back to login. */
class ShellTest : DriverAppTest() {
    /** 100002 comes with its colour written "#2196F3", not as bare hex digits: its row shows all the same. */
    override fun seed(seed: JsonObject) = seed.apply {
        getAsJsonArray("consignments").first { it.asJsonObject["consignmentNo"].asString == "100002" }.asJsonObject.addProperty("color", "#2196F3")
    }

    @Test
    fun tabsShowTheirScreens() {
        logIn()
        waitFor("100002")
        click(text(R.string.reports))
        waitFor(text(R.string.allConsignmentListTitle))
        click(text(R.string.profile))
        waitFor(text(R.string.logOut))
        click(text(R.string.consignments))
        waitFor(text(R.string.consListPickupSheetTab))
    }

    @Test
    fun sessionIsRestoredAtStart() {
        logIn()
        val (home, login) = text(R.string.announcement_pickup) to text(R.string.loginWithUserNameButton)
        app.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java)
        app.waitUntil(30_000) { settle(); home in shown() } // the splash pauses before it opens home
        assertFalse(login in shown())
    }

    @Test
    fun logOutLeadsToLogin() {
        logIn()
        click(text(R.string.profile))
        waitFor(text(R.string.logOut))
        click(text(R.string.logOut))
        waitFor(text(R.string.loginWithUserNameButton))
    }
}
