package veldetra.app.presentation.screens.main.reports.composable.calender

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import veldetra.app.presentation.util.calendar.getSelectedDayTimeStamp

/**
 * One day cell of the calendar grid. A zero day, month or year means no date, and then
 * timeStamp is 0.
 */
data class CellDateInfo(
    val dayOfMonth: Int = 0,
    val monthOfYear: Int = 0,
    val year: Int = 0,
    val calendarRow: Int = 0,
    val calendarColumn: Int = 0
) {
    val timeStamp: Long get() = getSelectedDayTimeStamp(year, monthOfYear, dayOfMonth)
}

enum class DateBoxType { FROM, TO }

data class DayCellBoxSize(val width: Dp, val height: Dp)

/** The month arrows: Right goes one month back, LEFT one month forward. */
enum class ArrowIcons(val imageVector: ImageVector) {
    Right(Icons.Default.KeyboardArrowRight),
    LEFT(Icons.Default.KeyboardArrowLeft)
}

enum class CalendarDayState { NONE, IsStartOfInterval, IsEndOfInterval, IsInInterval }
