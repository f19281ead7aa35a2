package veldetra.app.presentation

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertFalse
import org.junit.Test

/** The wallet's withdrawal, up to the credit, and its transactions in a range of days. */
class WalletTest : DriverAppTest() {
    private fun openWallet() {
        logIn()
        click(text(R.string.profile))
        waitFor(text(R.string.logOut))
        click("Wallet")
        waitFor("1,500,000 Rial")
    }

    private fun withdraw(amount: String) {
        app.onAllNodes(hasSetTextAction())[0].performTextReplacement(amount)
        click(text(R.string.submit))
    }

    @Test
    fun withdrawUpToTheCredit() {
        openWallet()
        click(text(R.string.withdraw))
        withdraw("2000000")
        waitFor("The amount is more than your credit (1500000)")
        withdraw("500000")
        waitFor("Withdrawal of 500000 registered; remaining credit 1000000")
    }

    @Test
    fun transactionsOfTheLastDays() {
        openWallet()
        waitFor(text(R.string.emptyTransaction)) // none today
        openCalendar()
        pickDaysBack(3)
        waitFor("کارمزد جمع‌آوری") // three days ago, at this hour
        waitFor("برداشت") // yesterday
        assertFalse("کارمزد توزیع هفته گذشته" in shown()) // six days ago
    }
}
