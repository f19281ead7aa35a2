/*
 * Shows a full-screen date-range picker and returns the chosen start and end dates through
 * onSubmitBtnClick. CalenderScreen keeps the selection as two MutableState<CellDateInfo> values.
 * DateSection reads them to show the "from" and "to" boxes. CalendarSection reads and writes them
 * through the day grid. CalendarSection also owns the displayed month and year, which the arrow
 * icons change and MonthDays turns into rows of DayInCalender cells. A click on a cell replaces
 * the start or end state, so both date boxes and every cell recompose with the new range. Submit
 * converts the two states back into SelectedDate values.
 */
package veldetra.app.presentation.screens.main.reports.composable.calender

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubScreensHeader
import veldetra.app.presentation.screens.main.reports.SelectedDate
import veldetra.app.presentation.util.calendar.DaysOfWeek
import veldetra.app.presentation.util.calendar.MonthsOfYear
import veldetra.app.presentation.util.calendar.areDatesSame
import veldetra.app.presentation.util.calendar.getCurrentMonth
import veldetra.app.presentation.util.calendar.getCurrentYear
import veldetra.app.presentation.util.calendar.getFirstDayOfMonth
import veldetra.app.presentation.util.calendar.getMonthLength
import veldetra.app.presentation.util.calendar.getSelectedDayTimeStamp
import veldetra.app.presentation.util.calendar.isDateInTheSelectedInterval

@Composable
fun CalenderScreen(
    selectedInterval: Pair<SelectedDate, SelectedDate>,
    onBackBtnClick: () -> Unit,
    onSubmitBtnClick: (selectedDates: Pair<SelectedDate, SelectedDate>) -> Unit
) {

    // remember has no key, so the state is seeded from selectedInterval only on first composition;
    // a later different selectedInterval argument does not reset it.
    val startDayState = remember {
        mutableStateOf(
            CellDateInfo(
                dayOfMonth = selectedInterval.first.day,
                monthOfYear = selectedInterval.first.monthOfYear.number,
                year = selectedInterval.first.year
            )
        )
    }
    // Seeded the same way as startDayState; the two states are passed down as MutableState so
    // child cells can overwrite them directly.
    val endDayState = remember {
        mutableStateOf(
            CellDateInfo(
                dayOfMonth = selectedInterval.second.day,
                monthOfYear = selectedInterval.second.monthOfYear.number,
                year = selectedInterval.second.year
            )
        )
    }
    // Runs again whenever either CellDateInfo value changes by equality, logging the current pair.
    LaunchedEffect(key1  = startDayState.value,  key2  = endDayState.value) {
        Log.d("intervalTest" , "$startDayState \n $endDayState")
    }

    // A Box lets the submit button be aligned to the bottom over the Column, independent of the
    // calendar's height.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        Column(Modifier.fillMaxWidth()) {
            SubScreensHeader(
                modifier = Modifier
                    .padding(top = 13.dp)
                    .fillMaxWidth(),
                titleStringId = R.string.calendarScreenHeader,
                onBackBtnClick = { onBackBtnClick() }
            )
            Spacer(
                modifier = Modifier
                    .height(30.dp)
            )
            // Receives the same state objects as CalendarSection, so a click in the grid updates
            // these boxes without any callback.
            DateSection(startDayState, endDayState)
            Spacer(
                modifier = Modifier
                    .height(30.dp)
            )
            CalendarSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                startDayState = startDayState,
                endDayState = endDayState
            )
        }
        VeldetraButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp)
                .align(Alignment.BottomCenter),
            onClick = {
                val startDate = SelectedDate(
                    year = startDayState.value.year,
                    monthOfYear = MonthsOfYear.values()
                        .first { it.number == startDayState.value.monthOfYear },
                    day = startDayState.value.dayOfMonth
                )
                val endDate = SelectedDate(
                    year = endDayState.value.year,
                    monthOfYear = MonthsOfYear.values()
                        .first { it.number == endDayState.value.monthOfYear },
                    day = endDayState.value.dayOfMonth
                )
                onSubmitBtnClick(Pair(startDate, endDate))
            },
            text = stringResource(id = R.string.submit),
        )
    }
}

@Composable
private fun DateSection(
    startDayState: MutableState<CellDateInfo>,
    endDayState: MutableState<CellDateInfo>,
) {
    // IntrinsicSize.Max makes the row as tall as the taller DateBox, which gives the divider's
    // fillMaxHeight(0.7f) a definite height to take 70 percent of.
    Row(
        modifier = Modifier
            .padding(horizontal = 17.dp)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DateBox(Modifier.weight(1f), DateBoxType.FROM, startDayState)
        Divider(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxHeight(0.7f)
                .width(1.dp),
            color = MyColors.consignmentHeaderTextColor,
            thickness = 1.dp
        )
        DateBox(Modifier.weight(1f), DateBoxType.TO, endDayState)
    }
}

@Composable
private fun DateBox(
    modifier: Modifier,
    type: DateBoxType,
    dateInfo: State<CellDateInfo>
) {
    // The title is aligned CenterStart and the date CenterEnd inside the same Box, so both sit on
    // one line at opposite ends.
    Box(
        modifier = modifier
            .background(
                color = MyColors.consignmentHeaderColor
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.primary,
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        VeldetraText(
            modifier = Modifier.align(Alignment.CenterStart),
            text = if (type == DateBoxType.FROM) stringResource(R.string.fromDateTitle)
            else stringResource(R.string.toDateTitle),
            style = mediumTextStyle.copy(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 12.sp,
            )
        )
        // A timeStamp of 0L is the code's test for an unset date; then only the title is shown.
        if (dateInfo.value.timeStamp != 0L) {
            val monthName = MonthsOfYear.values()
                .first { it.number == dateInfo.value.monthOfYear }.persianName
            VeldetraText(
                modifier = Modifier.align(Alignment.CenterEnd),
                text = "${dateInfo.value.dayOfMonth} $monthName",
                style = mediumTextStyle.copy(
                    color = MyColors.textFieldInputColor,
                    fontSize = 14.sp,
                )
            )
        }
    }
}

@Composable
private fun CalendarSection(
    modifier: Modifier,
    startDayState: MutableState<CellDateInfo>,
    endDayState: MutableState<CellDateInfo>
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The displayed month and year start at the current ones, not at the selected interval,
        // and live only inside this section.
        val currentYearState = remember {
            mutableStateOf(getCurrentYear())
        }
        val currentMonthState = remember {
            mutableStateOf(getCurrentMonth())
        }
        CalendarHeader(selectedMonthNumberState = currentMonthState, selectedYearState = currentYearState)
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        // One size object is passed to both the weekday header and the day cells so their columns
        // line up.
        val dayCellBoxSize = DayCellBoxSize(25.dp, 25.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            DaysOfWeekHeader(
                modifier = Modifier.weight(1f),
                size = dayCellBoxSize
            )
        }
        Spacer(
            modifier = Modifier
                .height(8.dp)
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MyColors.consignmentItemDividerColor)
        )
        Spacer(
            modifier = Modifier
                .height(10.dp)
        )
        MonthDays(
            size = dayCellBoxSize,
            currentCalendarMonthNumberState = currentMonthState,
            currentCalendarYearState = currentYearState,
            startDayState = startDayState,
            endDayState = endDayState,
        )
    }
}

@Composable
private fun CalendarHeader(
    selectedMonthNumberState: MutableState<Int>,
    selectedYearState: MutableState<Int>
) {
    // derivedStateOf recomputes the month name only when the month number state changes; like the
    // submit code it throws if the number matches no MonthsOfYear entry.
    val selectedMonthNameState = remember {
        derivedStateOf {
            MonthsOfYear.values().first { it.number == selectedMonthNumberState.value }.persianName
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Both arrows get the same two states; only the icons value decides whether a click moves
        // forward or back.
        ArrowIcon(
            icons = ArrowIcons.Right,
            selectedMonthNumberState = selectedMonthNumberState,
            selectedYearState = selectedYearState,
        )
        Box(
            modifier = Modifier
                .background(
                    color = MyColors.consignmentHeaderColor,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            VeldetraText(
                modifier = Modifier,
                text = "${selectedMonthNameState.value} ${selectedYearState.value}",
                style = boldTextStyle.copy(
                    fontSize = 14.sp,
                )
            )
        }
        ArrowIcon(
            icons = ArrowIcons.LEFT,
            selectedMonthNumberState = selectedMonthNumberState,
            selectedYearState = selectedYearState,
        )
    }
}

@Composable
private fun ArrowIcon(
    icons: ArrowIcons,
    selectedMonthNumberState: MutableState<Int>,
    selectedYearState: MutableState<Int>,
) {
    Box(
        modifier = Modifier
            .background(MyColors.expandIconBackgroundColor, CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        VeldetraIcon(
            modifier = Modifier
                .clickable {
                    when (icons) {
                        ArrowIcons.LEFT -> {
                            // LEFT moves forward one month and wraps past 12. For example, month
                            // 12 of year y becomes month 1 of year y + 1.
                            if (selectedMonthNumberState.value < 12)
                                selectedMonthNumberState.value++
                            else {
                                selectedMonthNumberState.value = 1
                                selectedYearState.value++
                            }
                        }
                        ArrowIcons.Right ->{
                            // Right moves back one month and wraps below 1. For example, month 1
                            // of year y becomes month 12 of year y - 1.
                            if (selectedMonthNumberState.value > 1)
                                selectedMonthNumberState.value--
                            else {
                                selectedMonthNumberState.value = 12
                                selectedYearState.value--
                            }
                        }
                        else -> {}
                    }
                },
            imageVector = icons.imageVector,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

@Composable
private fun DaysOfWeekHeader(
    modifier: Modifier,
    size: DayCellBoxSize,
) {
    // Each weekday gets its own weighted Row, so the labels spread evenly across the width.
    DaysOfWeek.values().forEach { weekDay ->
        Row(
            modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier.size(size.width, size.height),
                contentAlignment = Alignment.TopStart,
            ) {
                VeldetraText(
                    modifier = Modifier.size(size.width, size.height),
                    text = weekDay.abbreviation,
                    style = mediumTextStyle.copy(
                        fontSize = 12.sp,
                    )
                )
            }
            // A weighted empty filler follows every label except FRIDAY, which mirrors the fillers
            // after the day cells so each label sits above its column.
            if (weekDay != DaysOfWeek.FRIDAY) Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {}
        }
    }
}

@Composable
private fun MonthDays(
    size: DayCellBoxSize,
    currentCalendarMonthNumberState: MutableState<Int>,
    currentCalendarYearState: MutableState<Int>,
    startDayState: MutableState<CellDateInfo>,
    endDayState: MutableState<CellDateInfo>,
) {
    val calendarRows = 7
    val calendarColumns = DaysOfWeek.values().size
    // cells are indexed from 1; row 0 and column 0 stay unused
    val calendarCell = Array(calendarRows) { Array(calendarColumns + 1) { 0 } }

    // The grid is rebuilt on every composition from the current month and year states, so an arrow
    // click redraws it for the new month.
    val firstDayOfMonth =
        getFirstDayOfMonth(currentCalendarYearState.value, currentCalendarMonthNumberState.value)
    val monthLength = getMonthLength(currentCalendarYearState.value, currentCalendarMonthNumberState.value)
    // Picks 6 week rows only when a long month starts late in the week: a THURSDAY start with 31
    // days, or a FRIDAY start with 30 or more. Every other month uses 5 rows, and either count
    // fits in the 7-row array.
    val weekRows =
        if ((firstDayOfMonth.number == DaysOfWeek.THURSDAY.number && monthLength == 31) || (firstDayOfMonth.number == DaysOfWeek.FRIDAY.number && monthLength >= 30)) 6 else 5

    var dayIndex = 1
    for (weekRow in 1..weekRows) {
        for (weekColumn in 1..calendarColumns) {
            // Cells in row 1 before the weekday's number, and every cell after the last day, stay
            // 0. For example, if firstDayOfMonth.number is 3, columns 1 and 2 of row 1 are 0 and
            // column 3 gets day 1.
            if ((weekRow == 1 && weekColumn < firstDayOfMonth.number) || dayIndex > monthLength) {
                calendarCell[weekRow][weekColumn] = 0
            } else {
                // dayIndex is post-incremented, so each filled cell takes the next day number in
                // row-major order.
                calendarCell[weekRow][weekColumn] = dayIndex++
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        for (row in 1..weekRows) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                for (colom in 1..calendarColumns) {
                    // A value of 0 means an empty cell; DayInCalender draws a blank, non-clickable
                    // placeholder for it.
                    val dayNumber = calendarCell[row][colom]
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Every cell receives the shared month, year, start and end states, so its
                        // highlight and click handling use the live selection.
                        DayInCalender(
                            size = size,
                            calendarRow = row,
                            calendarColumn = colom,
                            startDayState = startDayState,
                            endDayState = endDayState,
                            monthNumberOfYear = currentCalendarMonthNumberState,
                            year = currentCalendarYearState,
                            dayNumber = dayNumber,
                        )
                    }
                }
            }

        }

    }


}

@Composable
private fun DayInCalender(
    size: DayCellBoxSize,
    calendarRow: Int,
    calendarColumn: Int,
    startDayState: MutableState<CellDateInfo>,
    endDayState: MutableState<CellDateInfo>,
    monthNumberOfYear: MutableState<Int>,
    year: MutableState<Int>,
    dayNumber: Int,
) {
    // The remembered state is tied to this cell's position in the grid; its date fields are
    // overwritten below on each composition, so it always describes the currently shown month.
    val cellDateState = remember {
        mutableStateOf(value = CellDateInfo())
    }
    if (dayNumber != 0) {
        cellDateState.value = cellDateState.value.copy(
            dayOfMonth = dayNumber,
            monthOfYear = monthNumberOfYear.value,
            year = year.value,
            calendarRow = calendarRow,
            calendarColumn = calendarColumn
        )
        // The states are checked in order: no selection, start, end, then inside the range. When
        // start and end are the same day, the cell matches start first and is drawn as the start.
        val currentDayState: CalendarDayState = if (startDayState.value.timeStamp == 0L && endDayState.value.timeStamp == 0L)
            CalendarDayState.NONE
        else if (areDatesSame(cellDateState.value, startDayState.value))
            CalendarDayState.IsStartOfInterval
        else if (areDatesSame(cellDateState.value, endDayState.value))
            CalendarDayState.IsEndOfInterval
        else if (isDateInTheSelectedInterval(
                cellDateState.value,
                startDayState.value,
                endDayState.value
            )
        )
            CalendarDayState.IsInInterval
        else CalendarDayState.NONE

        var leftHalfColor = Color.White
        var rightHalfColor = Color.White
        var circleColor  = Color.White
        var rowColor  = Color.White
        var cellColor  = Color.White
        var textColor = MyColors.calendarDaysTextColor

        when (currentDayState) {
            CalendarDayState.NONE -> {
                textColor = MyColors.calendarDaysTextColor
            }
            CalendarDayState.IsStartOfInterval -> {
                circleColor = MaterialTheme.colorScheme.primary
                textColor = Color.White
                // The band to the right is drawn only when the end is later than the start. A
                // single-day selection therefore shows just the circle, with no band leading into
                // the next cell.
                if(endDayState.value.timeStamp > startDayState.value.timeStamp){
                    rowColor = MyColors.calendarDaysIntervalBackgroundColor
                    rightHalfColor = MyColors.calendarDaysIntervalBackgroundColor
                }
            }
            // The end cell fills only its left half, which joins the band coming from the previous
            // cell on the left.
            CalendarDayState.IsEndOfInterval -> {
                leftHalfColor = MyColors.calendarDaysIntervalBackgroundColor
                circleColor = MaterialTheme.colorScheme.primary
                textColor = Color.White
            }
            // Days inside the range fill the cell, the circle and the trailing filler with the
            // band color, forming a continuous strip across the row.
            CalendarDayState.IsInInterval -> {
                rowColor = MyColors.calendarDaysIntervalBackgroundColor
                textColor = Color.White
                cellColor = MyColors.calendarDaysIntervalBackgroundColor
                circleColor = MyColors.calendarDaysIntervalBackgroundColor
            }
            else -> {}
        }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier.clickable {
                    Log.d("calendar Test", "on day clicked :" +
                                "\n start day : ${startDayState.value}"+
                                "\n end day : ${endDayState.value}")
                    // The clicked day's timestamp is compared with the stored start and end
                    // timeStamp values to decide which bound to move.
                    val selectedDayTimeStamp =  getSelectedDayTimeStamp(
                        selectedYear = year.value,
                        selectedMonth = monthNumberOfYear.value,
                        selectedDay = dayNumber
                    )
                    // The branches are tested in order, so the end comparison is reached only when
                    // the clicked day is after the start. Tracing start 5 and end 10: clicking 3
                    // gives start 3, end 10. Clicking 5 or 7 resets both to that day. Clicking 12
                    // gives end 12.
                    when {
                        // With no start set, the clicked day becomes both start and end, making a
                        // one-day range.
                        startDayState.value.timeStamp == 0L -> {
                            startDayState.value = CellDateInfo(dayNumber, monthNumberOfYear.value, year.value, calendarRow, calendarColumn)
                            endDayState.value = CellDateInfo(dayNumber, monthNumberOfYear.value, year.value, calendarRow, calendarColumn)
                        }
                         // A day before the start moves only the start back and keeps the current
                         // end.
                         selectedDayTimeStamp < startDayState.value.timeStamp -> {
                             startDayState.value = CellDateInfo(dayNumber, monthNumberOfYear.value, year.value, calendarRow, calendarColumn)
                         }
                        selectedDayTimeStamp == startDayState.value.timeStamp  -> {
                            startDayState.value = CellDateInfo(dayNumber, monthNumberOfYear.value, year.value, calendarRow, calendarColumn)
                            endDayState.value = CellDateInfo(dayNumber, monthNumberOfYear.value, year.value, calendarRow, calendarColumn)

                         }
                        // A day after the start but not after the end begins a new one-day range
                        // instead of shrinking the existing one.
                        selectedDayTimeStamp <= endDayState.value.timeStamp  -> {
                            startDayState.value = CellDateInfo(dayNumber, monthNumberOfYear.value, year.value, calendarRow, calendarColumn)
                            endDayState.value = CellDateInfo(dayNumber, monthNumberOfYear.value, year.value, calendarRow, calendarColumn)
                        }
                        else ->{
                            // A day after the current end extends the range by moving only the
                            // end.
                            endDayState.value = CellDateInfo(dayNumber, monthNumberOfYear.value, year.value, calendarRow, calendarColumn)                        }
                    }
                }
                    .size(size.width, size.height)
                    .background(cellColor),
                contentAlignment = Alignment.Center
            ) {
                // The half-width boxes are drawn before the circle, so the circle covers their
                // middle. The band color then shows only on the side facing the rest of the range.
                if(currentDayState == CalendarDayState.IsStartOfInterval || currentDayState == CalendarDayState.IsEndOfInterval){
                    Box(
                        modifier = Modifier
                            .width(size.width /2)
                            .fillMaxHeight()
                            .align(alignment = Alignment.CenterStart)
                            .background(leftHalfColor)

                    )
                    Box(
                        modifier = Modifier
                            .width(size.height /2)
                            .fillMaxHeight()
                            .align(alignment = Alignment.CenterEnd)
                            .background(rightHalfColor)

                    )
                }
                // The circle is drawn last in this Box, so it sits above the cell background and
                // the half boxes.
                Box(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .fillMaxHeight()
                        .background(
                            color = circleColor,
                            shape = CircleShape
                        ), contentAlignment = Alignment.Center
                ) {
                    VeldetraText(
                        modifier = Modifier
                            .fillMaxHeight(),
                        text = "$dayNumber",
                        style = mediumTextStyle.copy(
                            color = textColor,
                            fontSize = 14.sp,
                        )
                    )
                }
            }
            // The filler between columns takes the band color. The FRIDAY column gets no filler,
            // which matches the weekday header layout.
            if (calendarColumn != DaysOfWeek.FRIDAY.number) {
                Box(
                    modifier = Modifier
                        .height(size.height)
                        .weight(1f)
                        .background(rowColor)
                )
            }
        }
    }
    else {
        // Empty cells reserve the same width as a day cell so the days after them stay in their
        // columns. They have no click handler.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .size(size.width, size.height)
            )
            // Unlike a day cell, the filler here has a fixed size rather than weight(1f).
            if (calendarColumn != DaysOfWeek.FRIDAY.number) {
                Box(
                    modifier = Modifier
                        .size(size.width, size.height)
                )
            }
        }
    }


}
