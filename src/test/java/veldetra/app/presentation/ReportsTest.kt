package veldetra.app.presentation

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import veldetra.app.presentation.util.calendar.MonthsOfYear
import veldetra.app.presentation.util.calendar.getSelectedIntervalMillis
import veldetra.app.presentation.util.calendar.getTodayDate

/** Reports for a range of days on the Persian calendar, and the calendar's months. */
class ReportsTest : DriverAppTest() {
    private fun openCalendarOfReports() {
        logIn()
        click(text(R.string.reports))
        waitFor(text(R.string.allConsignmentListTitle))
        waitFor("2") // today's two pickups
        openCalendar()
    }

    @Test
    fun reportsForTheLastSixDays() {
        openCalendarOfReports()
        pickDaysBack(5)
        waitFor("8") // the driver's consignments from five days ago to today
    }

    /** A day's range holds its last minute whole, whatever the clock's seconds when it is asked for. */
    @Test
    fun aDayRunsFromItsFirstToItsLastMillisecond() {
        val today = getTodayDate().first
        val (start, end) = getSelectedIntervalMillis(today, today)
        assertEquals(24 * 60 * 60 * 1000L - 1, end - start)
    }

    @Test
    fun persianMonthsHaveTheirLengths() {
        openCalendarOfReports()
        val lengths = (1..12).associate {
            settle()
            val shown = shown()
            val days = shown.mapNotNull { it.toIntOrNull() }
            assertEquals((1..days.size).toList(), days) // each day once, in order
            val month = MonthsOfYear.entries.first { m -> shown.any { it.startsWith(m.persianName + " 1") } }
            app.onAllNodes(hasClickAction())[2].performClick() // the next month
            month.number to days.size
        }
        assertEquals(List(6) { 31 } + List(5) { 30 }, (1..11).map { lengths[it] })
        assertTrue(lengths[12] in 29..30)
    }
}
