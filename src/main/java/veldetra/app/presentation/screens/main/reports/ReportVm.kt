/*
 * Loads reports for a date interval the user picks and publishes them through screen state, along
 * with a flag for a calendar overlay. The interval is kept in its own Compose State, outside the
 * screen state. setIntervalTime only stores the interval. A fetch reads it when something triggers
 * one: init, a day click, a refresh, a calendar submit, or the snackbar's retry. Each fetch
 * collects a use-case flow and turns Loading, Success and Error emissions into state updates. An
 * error also sends a snackbar effect.
 */
package veldetra.app.presentation.screens.main.reports

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.home.reports.FetchReportsUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.reports.ReportsContract.ReportScreensEvents
import veldetra.app.presentation.screens.main.reports.ReportsContract.ReportScreensEvents.CalendarEvents
import veldetra.app.presentation.screens.main.reports.ReportsContract.ReportScreensEvents.ReportsEvents
import veldetra.app.presentation.util.calendar.getSelectedIntervalMillis
import veldetra.app.presentation.util.calendar.getTodayDate
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ReportVm @Inject constructor(private val fetchReportsUseCase: FetchReportsUseCase,
                                   private val errorMessageMapper: ErrorMessageMapper,
                                   private val fetchStringResource: FetchStringResource,
) :
    BaseViewModel<ReportsContract.State, ReportScreensEvents, ReportsContract.ReportScreensEffects>() {

    /**
     * The starting interval comes from getTodayDate, so the fetch made in init covers that range.
     */
    private val _intervalTime =
        mutableStateOf(getTodayDate())
    val intervalTime: State<Pair<SelectedDate, SelectedDate>> = _intervalTime

    private var fetchJob: Job? = null

    /**
     * This block must stay below the property declarations. Kotlin runs initializers in
     * declaration order, and fetchReports reads intervalTime and assigns fetchJob.
     */
    init {
        fetchReports()
    }

    /**
     * This only stores the new range and triggers no reload. A later event such as
     * OnSubmitBtnClick is what fetches with it.
     */
    fun setIntervalTime(startDate: SelectedDate, endDate: SelectedDate) {
        _intervalTime.value = Pair(startDate, endDate)
    }

    override fun setInitialState(): ReportsContract.State {
        return ReportsContract.State()
    }

    override fun handleEvents(event: ReportScreensEvents) {
        when (event) {
            is ReportsEvents -> {
                when (event) {
                    is ReportsEvents.OnSpecificDayClick -> {
                        // The fetch uses the interval already stored. Nothing from the event
                        // itself is read here.
                        fetchReports()
                    }

                    is ReportsEvents.OnDateSectionClick -> setState { copy(showCalendar = true) }

                    ReportsEvents.RefreshData -> {
                        fetchReports()
                    }
                }
            }

            is CalendarEvents -> {
                when (event) {
                    is CalendarEvents.OnBackBtnClick -> setState { copy(showCalendar = false) }
                    // Submitting reloads with the stored interval. The calendar closes only when a
                    // Success arrives, so after an Error it stays open.
                    CalendarEvents.OnSubmitBtnClick -> {
                        fetchReports()
                    }
                }
            }
        }
    }

    private fun fetchReports() {
        // The two selected dates are turned into start and end millisecond bounds before the use
        // case is called.
        val (timeStart, timeEnd) = getSelectedIntervalMillis(
            intervalTime.value.first,
            intervalTime.value.second
        )

        // Each call cancels the previous collection and starts its own in viewModelScope, which
        // ends when the ViewModel is cleared.
        fetchJob?.cancel()
        fetchJob = fetchReportsUseCase(timeStart = timeStart, timeEnd = timeEnd).onEach {
            // The checks are separate ifs on the emission's type. Each Resource subtype reached
            // here updates state in its own way.
            if (it is Resource.Loading) {
                setState {
                    copy(
                        isLoadingList = true,
                        shouldShowShimmer = true
                    )
                }
            }
            if (it is Resource.Success) {
                val data = it.data
                setState {
                    copy(
                        isLoadingList = false,
                        shouldShowShimmer = false,
                        reports = data.reports,
                        result = data.result,
                    )
                }
                // This runs after the data has been applied and hides the calendar overlay.
                setState {
                    copy(
                        showCalendar = false
                    )
                }
            }
            if (it is Resource.Error) {
                val exception = it.exception
                setState {
                    copy(
                        isLoadingList = false,
                        shouldShowShimmer = false
                    )
                }
                // The retry action calls fetchReports again. That re-reads the current interval
                // and cancels any collection still running before it starts a new one.
                setEffect {
                    ReportsContract.ReportScreensEffects.ShowSnackBar(
                        message = errorMessageMapper.mapErrorToMessage(exception),
                        type = SnackBarType.Error,
                        actionLabel = fetchStringResource.idToMessage(R.string.retry),
                    ) { fetchReports() }
                }
            }
        }.launchIn(viewModelScope)
    }


}
