/*
 * Persian-calendar date helpers, each building a fresh ICU calendar for the fa_IR Persian locale,
 * so calls share no state. Months arrive one-based and are lowered by ONE before being set,
 * because ICU months are zero-based. Year, month and day values become millisecond timestamps in
 * the default time zone, and getSelectedIntervalMillis joins the start-of-day and end-of-day
 * helpers into a full-day range.
 */
package veldetra.app.presentation.util.calendar

import veldetra.app.presentation.screens.main.reports.SelectedDate
import veldetra.app.presentation.screens.main.reports.composable.calender.CellDateInfo

import com.ibm.icu.util.Calendar
import com.ibm.icu.util.ULocale

fun getCurrentMonth(): Int {
    val iranCalendarInstance = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    // Adding ONE turns ICU's zero-based month into the one-based Persian month.
    return iranCalendarInstance.get(Calendar.MONTH) + ONE
}

fun getCurrentYear(): Int {
    val iranCalendarInstance = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    return iranCalendarInstance.get(Calendar.YEAR)
}

fun getFirstDayOfMonth(selectedYear: Int, selectedMonth: Int): DaysOfWeek {
    val iranCalendarInstance = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    iranCalendarInstance.set(Calendar.YEAR, selectedYear)
    iranCalendarInstance.set(Calendar.MONTH, selectedMonth - ONE)
    iranCalendarInstance.set(Calendar.DATE, ONE)
    // Saturday opens the Persian week, so it maps to index zero
    val dayOfDayNumber =
        if (iranCalendarInstance.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) ZERO else iranCalendarInstance.get(
            Calendar.DAY_OF_WEEK
        )
    // ICU numbers Sunday 1 through Saturday 7, and Saturday is remapped to zero, so the matching
    // entry is numbered one higher. For example, a month starting on Monday (2) picks the entry
    // numbered 3. first throws if no entry matches.
    return DaysOfWeek.values().first { it.number - ONE == dayOfDayNumber }
}

fun getSelectedDayTimeStamp(
    selectedYear: Int, selectedMonth: Int, selectedDay: Int
): Long {
    // A zero in any field marks an unset date, so zero is returned instead of a timestamp.
    if (selectedDay == ZERO || selectedMonth == ZERO || selectedYear == ZERO) return ZERO.toLong()
    val iranCalendarInstance = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    iranCalendarInstance.set(Calendar.YEAR, selectedYear)
    iranCalendarInstance.set(Calendar.MONTH, selectedMonth - ONE)
    iranCalendarInstance.set(Calendar.DATE, selectedDay)
    // Clearing the time fields gives local midnight; otherwise the current time of day would leak
    // into the result.
    iranCalendarInstance.set(Calendar.HOUR_OF_DAY, ZERO)
    iranCalendarInstance.set(Calendar.MINUTE, ZERO)
    iranCalendarInstance.set(Calendar.SECOND, ZERO)
    iranCalendarInstance.set(Calendar.MILLISECOND, ZERO)
    return iranCalendarInstance.timeInMillis
}

fun areDatesSame(
    firstDateInfo: CellDateInfo, secondDateInfo: CellDateInfo
): Boolean {
    val iranCalendarInstance = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    iranCalendarInstance.set(Calendar.YEAR, firstDateInfo.year)
    iranCalendarInstance.set(Calendar.MONTH, firstDateInfo.monthOfYear.dec())
    iranCalendarInstance.set(Calendar.DATE, firstDateInfo.dayOfMonth)
    iranCalendarInstance.set(Calendar.HOUR_OF_DAY, 1)

    // Both dates use the same instance, so the minutes, seconds and milliseconds left from the
    // current time are identical and only the date fields decide equality.
    val firstDate = iranCalendarInstance.timeInMillis

    iranCalendarInstance.set(Calendar.YEAR, secondDateInfo.year)
    iranCalendarInstance.set(Calendar.MONTH, secondDateInfo.monthOfYear.dec())
    iranCalendarInstance.set(Calendar.DATE, secondDateInfo.dayOfMonth)
    iranCalendarInstance.set(Calendar.HOUR_OF_DAY, 1)

    val secondDate = iranCalendarInstance.timeInMillis

    return firstDate == secondDate
}

fun isDateInTheSelectedInterval(
    selectedDate: CellDateInfo, startDate: CellDateInfo, endDate: CellDateInfo
): Boolean {
    // Both bounds are strict, so a cell whose timestamp equals the start or the end returns false.
    return selectedDate.timeStamp < endDate.timeStamp &&
            selectedDate.timeStamp > startDate.timeStamp
}

fun getMonthLength(selectedYear: Int, selectedMonth: Int): Int {
    val iranCalendarInstance = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    iranCalendarInstance.set(Calendar.YEAR, selectedYear)
    iranCalendarInstance.set(Calendar.MONTH, selectedMonth - ONE)
    iranCalendarInstance.set(Calendar.DATE, ONE)
    val today = iranCalendarInstance.get(Calendar.DAY_OF_YEAR)
    // Length is the day-of-year gap to the next month's first day; the last month uses its actual maximum
    return if (selectedMonth != 12) {
        // Month 12 takes the other branch because adding a month there rolls into the next year,
        // where day-of-year restarts. Example: month 1 starts on day 1 and month 2 on day 32,
        // giving 31.
        iranCalendarInstance.add(Calendar.MONTH, ONE)
        val firstDOMNextMonth = iranCalendarInstance.get(Calendar.DAY_OF_YEAR)
        iranCalendarInstance.set(Calendar.DATE, ONE)
        firstDOMNextMonth - today
    } else iranCalendarInstance.getActualMaximum(Calendar.DATE)
}

fun getTodayDate(): Pair<SelectedDate, SelectedDate> {
    val iranCalendarInstance = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    // Returns the same date twice, as a one-day range.
    val month = MonthsOfYear.values().first { it.number == iranCalendarInstance.get(Calendar.MONTH) + ONE }
    val selectedDate = SelectedDate(
        iranCalendarInstance.get(Calendar.YEAR),
        month,
        iranCalendarInstance.get(Calendar.DATE),
        iranCalendarInstance.get(Calendar.HOUR_OF_DAY)
    )
    return Pair(selectedDate, selectedDate)
}

fun getYesterdayDate(): Pair<SelectedDate, SelectedDate> {
    val iranCalendarInstance = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    // Adding to DAY_OF_YEAR lets ICU carry back across month and year, so the first day of month 1
    // becomes the last day of month 12 of the previous year.
    iranCalendarInstance.add(Calendar.DAY_OF_YEAR, -1)
    val month = MonthsOfYear.values().first { it.number == iranCalendarInstance.get(Calendar.MONTH) + ONE }
    val selectedDate = SelectedDate(
        iranCalendarInstance.get(Calendar.YEAR),
        month,
        iranCalendarInstance.get(Calendar.DATE),
    )
    return Pair(selectedDate, selectedDate)
}

/**
 * Gives the same result as getSelectedDayTimeStamp but without the zero guard, so zero fields go
 * straight to ICU.
 */
fun getStartOfDayTimeStamp(yearNumber: Int, monthNumber: Int, dayNumber: Int): Long {
    val iranCalendarInstance = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    iranCalendarInstance.set(Calendar.YEAR, yearNumber)
    iranCalendarInstance.set(Calendar.MONTH, monthNumber - ONE)
    iranCalendarInstance.set(Calendar.DATE, dayNumber)
    iranCalendarInstance.set(Calendar.HOUR_OF_DAY, ZERO)
    iranCalendarInstance.set(Calendar.MINUTE, ZERO)
    iranCalendarInstance.set(Calendar.SECOND, ZERO)
    iranCalendarInstance.set(Calendar.MILLISECOND, ZERO)
    return iranCalendarInstance.timeInMillis
}

/**
 * Seconds and milliseconds are set to their maximum values, so the result is the last
 * millisecond of the day.
 */
fun getEndOfDayTimeStamp(yearNumber: Int, monthNumber: Int, dayNumber: Int): Long {
    val iranCalendarInstance = Calendar.getInstance(ULocale("fa_IR@calendar=persian"))
    iranCalendarInstance.set(Calendar.YEAR, yearNumber)
    iranCalendarInstance.set(Calendar.MONTH, monthNumber - ONE)
    iranCalendarInstance.set(Calendar.DATE, dayNumber)
    iranCalendarInstance.set(Calendar.HOUR_OF_DAY, 23)
    iranCalendarInstance.set(Calendar.MINUTE, 59)
    iranCalendarInstance.set(Calendar.SECOND, 59)
    iranCalendarInstance.set(Calendar.MILLISECOND, 999)
    return iranCalendarInstance.timeInMillis
}

fun getSelectedIntervalMillis(
    startDate: SelectedDate, endDate: SelectedDate
): Pair<Long, Long> {
    // Runs from the start day's midnight to the end day's last millisecond, so both end days are
    // included and a pair from getTodayDate covers the whole day.
    val startTime =
        getStartOfDayTimeStamp(startDate.year, startDate.monthOfYear.number, startDate.day)
    val endTime = getEndOfDayTimeStamp(endDate.year, endDate.monthOfYear.number, endDate.day)
    return Pair(startTime, endTime)
}

/**
 * Compares both ends with ==, so the result follows SelectedDate's equality.
 */
fun areTwoDatePairsEqual(
    firstPair: Pair<SelectedDate, SelectedDate>, secondPair: Pair<SelectedDate, SelectedDate>
) = firstPair.first == secondPair.first && firstPair.second == secondPair.second
