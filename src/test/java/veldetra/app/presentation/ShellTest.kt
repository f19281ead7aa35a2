package veldetra.app.presentation

import org.junit.Test

/** J5, J6, J7: the bottom bar reaches each tab; the sheets load; log out leads back to login. */
class ShellTest : DriverAppTest() {
    @Test
    fun tabsShowTheirScreens() {
        logIn()
        waitFor("100001")
        click(text(R.string.reports))
        waitFor(text(R.string.allConsignmentListTitle))
        click(text(R.string.profile))
        waitFor(text(R.string.logOut))
        click(text(R.string.consignments))
        waitFor(text(R.string.consListPickupSheetTab))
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
