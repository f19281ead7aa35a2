/*
 * Builds the reports screen in Jetpack Compose and routes one-shot effects from ReportVm to a
 * snackbar or to the caller's navigation callback. ReportsScreenContent reads the view model's
 * viewState and intervalTime. It switches between a calendar picker and a scrollable report page,
 * and it sends every user action back as a ReportsContract event. Date callbacks call
 * setIntervalTime before dispatching their event, so the new interval is stored first.
 * DatesSection decides whether the stored interval matches today or yesterday. DayBox and DateBox
 * then render that choice, and getSelectedDayString formats the interval as text.
 */
package veldetra.app.presentation.screens.main.reports.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.reports.ReportVm
import veldetra.app.presentation.screens.main.reports.ReportsContract
import veldetra.app.presentation.screens.main.reports.SelectedDate
import veldetra.app.presentation.screens.main.reports.composable.calender.CalenderScreen
import veldetra.app.presentation.util.calendar.areTwoDatePairsEqual
import veldetra.app.presentation.util.calendar.getTodayDate
import veldetra.app.presentation.util.calendar.getYesterdayDate
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Needs ExperimentalMaterialApi because the content uses the pull-refresh APIs from the material
 * package.
 */
@ExperimentalMaterialApi
@Composable
fun ReportsScreen(
    reportVm: ReportVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (navigationEffect: ReportsContract.ReportScreensEffects.ReportEffects.Navigation) -> Unit
) {
    ReportsScreenContent(reportVm)

    // With a constant key, collection starts once when ReportsScreen enters composition and keeps
    // going across recompositions. It stops when the screen leaves composition. Snackbars are
    // shown here; navigation effects go to the caller.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        // Any effect other than ShowSnackBar, navigation included, is passed to
        // handleReportScreensEffect together with the caller's callback.
        reportVm.effect.onEach {
            if (it is ReportsContract.ReportScreensEffects.ShowSnackBar)
                snackBarUtil.showVeldetraSnackBar(it.message, it.type, it.actionLabel, it.action)
            else handleReportScreensEffect(it, onNavigationRequested)
        }.collect()
    }
}

/**
 * Hosts the whole page inside one Box so the pull-refresh gesture and its indicator share the same
 * parent, and picks the calendar or the report page from viewState.
 */
@ExperimentalMaterialApi
@Composable
fun ReportsScreenContent(
    reportVm: ReportVm
) {

    // remember keeps this flag across recompositions; the same value feeds both the pull state and
    // the indicator so they agree on whether a refresh is in progress.
    val refreshing = remember { mutableStateOf(false) }

    // Pulling past the threshold only dispatches RefreshData to the view model; loading the data
    // is left to ReportVm.
    val pullRefreshState = rememberPullRefreshState(refreshing = refreshing.value, {
        reportVm.setEvent(ReportsContract.ReportScreensEvents.ReportsEvents.RefreshData)
    })

    // The State holder itself, not its value, is handed to the child sections so each one reads
    // .value where it draws.
    val viewState = reportVm.viewState


    Box(modifier = Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)
    ) {
        // Reading viewState.value here makes this Box recompose whenever the view model replaces
        // its state, which is how the calendar opens and closes.
        if (reportVm.viewState.value.showCalendar) {
            // The calendar starts from the currently stored interval; on submit the picked pair is
            // saved with setIntervalTime before OnSubmitBtnClick is sent.
            CalenderScreen(reportVm.intervalTime.value,
                onBackBtnClick = {
                    reportVm.setEvent(ReportsContract.ReportScreensEvents.CalendarEvents.OnBackBtnClick)
                },
                onSubmitBtnClick = {
                    reportVm.setIntervalTime(
                        it.first, it.second
                    )
                    reportVm.setEvent(ReportsContract.ReportScreensEvents.CalendarEvents.OnSubmitBtnClick)
                })
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MyColors.consignmentHeaderColor),
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                UnsettledTitleSection(viewState)
                Spacer(modifier = Modifier.height(16.dp))
                EmptyUnsettledConsSection()
                Spacer(modifier = Modifier.height(16.dp))

                // Only this inner column scrolls; the title and the empty-section box above it
                // stay fixed at the top.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .background(Color.White)
                ) {
                    Spacer(modifier = Modifier.height(10.dp))

                    // Tapping a day box stores that day's interval, then sends OnSpecificDayClick;
                    // tapping the date box only sends OnDateSectionClick and leaves the interval
                    // unchanged.
                    DatesSection(reportVm.intervalTime.value, onBoxClick = {
                        reportVm.setIntervalTime(it.first, it.second)
                        reportVm.setEvent(ReportsContract.ReportScreensEvents.ReportsEvents.OnSpecificDayClick)
                    }, onDateSectionClick = {
                        reportVm.setEvent(ReportsContract.ReportScreensEvents.ReportsEvents.OnDateSectionClick)
                    })

                    Spacer(modifier = Modifier.height(15.dp))


                    ReportsSection(viewState)

                    Spacer(modifier = Modifier.height(15.dp))

                    AllConsignmentSection()
                }

            }

            // Declared after the Column inside the Box, so it is drawn on top of the content,
            // centred at the top edge; it exists only while the calendar is hidden.
            PullRefreshIndicator(
                refreshing = refreshing.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
private fun UnsettledTitleSection(state: State<ReportsContract.State>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        VeldetraText(
            text = stringResource(id = R.string.unsettledConsTitle),
            style = mediumTextStyle.copy(
                fontSize = 14.sp
            )
        )

        // SpaceBetween pushes the count group to the far end of the row, opposite the title.
        UnsettledConsCountSection(state)
    }
}

/**
 * Shows state.value.reports.returned followed by the consignment label, both in one shared
 * primary-coloured style, with an arrow icon after them.
 */
@Composable
private fun UnsettledConsCountSection(state: State<ReportsContract.State>) {
    Row(verticalAlignment = Alignment.CenterVertically) {

        val style = regularTextStyle.copy(
            color = MaterialTheme.colorScheme.primary,
            fontSize = 12.sp
        )
        VeldetraText(
            text = state.value.reports.returned,
            style = style
        )
        Spacer(modifier = Modifier.width(3.dp))
        VeldetraText(
            text = stringResource(id = R.string.consignment),
            style = style
        )

        Spacer(modifier = Modifier.width(8.dp))
        VeldetraIcon(
            modifier = Modifier.size(18.dp),
            icon = Icons.Default.KeyboardArrowLeft,
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

@Composable
private fun EmptyUnsettledConsSection() {
    Box(
        modifier = Modifier
            .height(77.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        VeldetraText(
            text = stringResource(id = R.string.emptyUnsettledConsTitle),
            style = mediumTextStyle.copy(
                color = MyColors.reportsSectionCancelledTypeTextColor,
                fontSize = 12.sp
            )
        )
    }
}

/**
 * Lays out two fixed day boxes and a date box that fills the remaining width, all reflecting the
 * interval passed in.
 */
@Composable
fun DatesSection(
    selectedDate: Pair<SelectedDate, SelectedDate>,
    onBoxClick: (intervalDateInfo: Pair<SelectedDate, SelectedDate>) -> Unit,
    onDateSectionClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.Top
    ) {

        // Keyed on selectedDate, the classification is rebuilt only when the interval changes.
        // Today and yesterday are therefore evaluated when that happens, not on every
        // recomposition. An interval equal to neither pair gives None, which leaves both day boxes
        // unhighlighted.
        val selectedDayState = remember(selectedDate) {
            derivedStateOf {
                if (areTwoDatePairsEqual(selectedDate, getTodayDate()))
                    SelectedDay.Today
                else if (areTwoDatePairsEqual(selectedDate, getYesterdayDate()))
                    SelectedDay.Yesterday
                else
                    SelectedDay.None
            }
        }

        // Both day boxes get the same classification and highlight themselves only when it matches
        // their own selectedDay.
        DayBox(selectedDayState.value, SelectableDayButtonUi.TODAY, onBoxClick)

        Spacer(modifier = Modifier.width(8.dp))
        DayBox(selectedDayState.value, SelectableDayButtonUi.YESTERDAY, onBoxClick)

        Spacer(modifier = Modifier.width(8.dp))
        // Placed last, so fillMaxWidth inside DateBox receives only the width left after the two
        // boxes and the spacers.
        DateBox(selectedDate, onDateSectionClick)
    }
}

/**
 * Shared by border and clip in both box types, so the outline and the clipped background have the
 * same corner radius.
 */
val dateSectionBoxesShape = RoundedCornerShape(4.dp)

@Composable
fun DayBox(
    selectedDay: SelectedDay,
    specificDayButtonUi: SelectableDayButtonUi,
    onBoxClick: (intervalDateInfo: Pair<SelectedDate, SelectedDate>) -> Unit
) {
    // Modifier order matters here: the border is drawn first, then clip cuts the background and
    // the click ripple to the rounded shape.
    Box(
        modifier = Modifier
            .size(45.dp)
            .border(1.dp, MaterialTheme.colorScheme.primary, dateSectionBoxesShape)
            .clip(dateSectionBoxesShape)
            .background(
                if (selectedDay == specificDayButtonUi.selectedDay) MyColors.calendarDaysIntervalBackgroundColor
                else Color.White
            )
            .clickable {
                // Passes whatever interval the button's fetchDateInfo returns; DayBox itself never
                // computes dates.
                onBoxClick.invoke(specificDayButtonUi.fetchDateInfo())
            },
        contentAlignment = Alignment.Center
    ) {
        VeldetraText(
            text = stringResource(specificDayButtonUi.textStringRes),
            style = mediumTextStyle.copy(
                color = MaterialTheme.colorScheme.primary, fontSize = 14.sp
            )
        )
    }
}

/**
 * Shows a calendar icon, a thin vertical divider and the formatted interval; the whole row is one
 * click target that opens the calendar.
 */
@Composable
private fun DateBox(
    selectedIntervalTime: Pair<SelectedDate, SelectedDate>,
    onDateSectionClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .border(1.dp, MyColors.reportsSectionCancelledTypeTextColor, dateSectionBoxesShape)
            .clip(dateSectionBoxesShape)
            .padding(start = 16.dp)
            .clickable(onClick = onDateSectionClick),
        verticalAlignment = Alignment.CenterVertically
    ) {

        VeldetraIcon(
            modifier = Modifier.size(20.dp),
            icon = R.drawable.calendar_ic,
            tint = MaterialTheme.colorScheme.primary
        )
        Divider(
            modifier = Modifier
                .padding(horizontal = 9.dp)
                .width(1.dp)
                .height(20.dp), thickness = 1.dp, color = MyColors.reportsSectionCancelledTypeTextColor
        )
        VeldetraText(
            text = getSelectedDayString(selectedIntervalTime),
            style = mediumTextStyle.copy(
                color = MyColors.textFieldInputColor,
                fontSize = 14.sp
            )
        )
    }
}

/**
 * Formats the interval as day and month text and picks one of three shapes. When both ends are
 * equal it gives a single date. When both fall in one month it gives the two days and the month
 * name once. Otherwise it gives the full start and end dates joined by the literal separator word.
 */
private fun getSelectedDayString(selectedInterval: Pair<SelectedDate, SelectedDate>): String {
    val firstDateValue = selectedInterval.first
    val secondDateValue = selectedInterval.second

    val firstDateString = "${firstDateValue.day} ${firstDateValue.monthOfYear.persianName}"
    val secondDateString = "${secondDateValue.day} ${secondDateValue.monthOfYear.persianName}"

    return when {
        // Compares the two ends with ==, so a single-day selection such as today or yesterday
        // shows just one day and month.
        selectedInterval.first == secondDateValue -> {
            firstDateString
        }
        //when both ends of the selected interval fall in the same month
        firstDateValue.monthOfYear.number == secondDateValue.monthOfYear.number -> {
            "${firstDateValue.day} تا ${secondDateValue.day} ${firstDateValue.monthOfYear.persianName}"
        }
        else -> {
            "$firstDateString تا $secondDateString"
        }
    }
}

/**
 * Draws the header for the full consignment list on the header background colour, with a title on
 * one side and a count with a label on the other.
 */
@Composable
private fun AllConsignmentSection() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MyColors.consignmentHeaderColor)
    ) {

        Spacer(modifier = Modifier.height(13.dp))

        // The start and end paddings differ (22dp and 16dp), so the title sits further in from its
        // edge than the count does.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 22.dp, end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VeldetraText(
                text = stringResource(id = R.string.allConsignmentListTitle),
                style = mediumTextStyle.copy(
                    fontSize = 14.sp
                )
            )

            Row(
                verticalAlignment = Alignment.Top,
            ) {

                // The count and its label share one style so they keep the same colour and size.
                val style = regularTextStyle.copy(
                    color = MyColors.calendarDaysTextColor,
                    fontSize = 12.sp
                )

                VeldetraText(
                    text = "20",
                    style = style
                )
                Spacer(modifier = Modifier.width(3.dp))
                VeldetraText(
                    text = stringResource(id = R.string.consignment),
                    style = style
                )
            }

        }

        Spacer(modifier = Modifier.height(16.dp))

    }

}
