package veldetra.app.presentation.screens.main.reports

import veldetra.app.presentation.util.calendar.MonthsOfYear

/**
 * A day of the Persian calendar, as the reports and wallet date ranges hold it.
 */
data class SelectedDate(
    val year: Int,
    val monthOfYear: MonthsOfYear,
    val day: Int,
    val hour: Int = 0
)
