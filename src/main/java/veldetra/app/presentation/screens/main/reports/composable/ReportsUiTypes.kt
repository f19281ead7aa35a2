/*
 * Enums that tie the reports UI to its resources: the two one-day shortcuts with the date range
 * each one gives, and the four report tiles with icon, colour and label.
 */
package veldetra.app.presentation.screens.main.reports.composable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.reports.SelectedDate
import veldetra.app.presentation.util.calendar.getTodayDate
import veldetra.app.presentation.util.calendar.getYesterdayDate

/** Which of the day boxes matches the selected range. */
enum class SelectedDay {
    /**
     * None has no button of its own; it stands for a range that neither day box gives.
     */
    Today, Yesterday, None
}

/** The day boxes beside the date box; each one gives its own one-day range. */
enum class SelectableDayButtonUi(val selectedDay: SelectedDay, @StringRes val textStringRes: Int) {
    TODAY(SelectedDay.Today, R.string.today),
    YESTERDAY(SelectedDay.Yesterday, R.string.yesterday);

    /**
     * The when covers both entries with no else, so an added entry will not compile until it gets
     * its own range here.
     */
    fun fetchDateInfo(): Pair<SelectedDate, SelectedDate> = when (this) {
        TODAY -> getTodayDate()
        YESTERDAY -> getYesterdayDate()
    }
}

/** The tiles of the report card. */
enum class ReportConType(
    @DrawableRes val iconResourceId: Int,
    val textColor: Color,
    @StringRes val textResourceId: Int
) {
    CANCELLED(R.drawable.cancel_con_ic, MyColors.reportsSectionCancelledTypeTextColor, R.string.reportCancelledConType),
    RETURNED(R.drawable.return_con_ic, MyColors.reportsSectionTextColor, R.string.reportReturnedConType),
    DELAYED(R.drawable.delayed_con_ic, MyColors.errorColor, R.string.reportDelayedConType),
    ON_TIME(R.drawable.on_time_con_ic, MyColors.successColor, R.string.reportOnTimeConType)
}
