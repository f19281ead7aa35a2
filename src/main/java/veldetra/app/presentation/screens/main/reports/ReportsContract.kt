package veldetra.app.presentation.screens.main.reports

import veldetra.app.domain.model.home.reports.ReportsModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

object ReportsContract {

    /**
     * The report card shows the shimmer while shouldShowShimmer is on; the calendar replaces the
     * whole screen while showCalendar is on.
     */
    data class State(
        val showCalendar: Boolean = false,
        val isLoadingList: Boolean = false,
        val shouldShowShimmer: Boolean = false,
        val reports: ReportsModel = ReportsModel(),
        val result: Boolean = false,
    ) : ViewState {
        val reportScreenLoading: Boolean get() = shouldShowShimmer
    }

    sealed class ReportScreensEvents : ViewEvent {
        sealed class ReportsEvents : ReportScreensEvents() {
            data object OnSpecificDayClick : ReportsEvents()
            data object OnDateSectionClick : ReportsEvents()
            data object RefreshData : ReportsEvents()
        }

        sealed class CalendarEvents : ReportScreensEvents() {
            data object OnBackBtnClick : CalendarEvents()
            data object OnSubmitBtnClick : CalendarEvents()
        }
    }

    sealed class ReportScreensEffects : ViewSideEffect {
        sealed class ReportEffects : ReportScreensEffects() {
            /**
             * The reports tab has no navigation of its own yet; the bottom bar leaves it.
             */
            sealed class Navigation : ReportEffects()
        }

        data class ShowSnackBar(
            val message: String,
            val type: SnackBarType,
            val actionLabel: String? = null,
            val action: (() -> Unit)? = null
        ) : ReportScreensEffects()
    }
}
