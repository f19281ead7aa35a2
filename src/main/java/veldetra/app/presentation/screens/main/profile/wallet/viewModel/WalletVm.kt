/*
 * Runs the wallet screen. It turns WalletScreenContract events into state updates, one-shot
 * effects and three WalletUseCase calls: credit, withdraw and transactions. Each call collects a
 * Flow of Resource values and maps Loading, Success and Error onto the screen state. Error shows a
 * snackbar whose retry action repeats the same call. The selected date range is kept in a Compose
 * state apart from the contract state, and fetchTransactions reads it at call time. OnInitScreen
 * starts the credit and transaction fetches together.
 */
package veldetra.app.presentation.screens.main.profile.wallet.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.wallet.transactions.TransactionList
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.home.profile.wallet.WalletUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.profile.wallet.contract.WalletScreenContract
import veldetra.app.presentation.screens.main.reports.SelectedDate
import veldetra.app.presentation.util.calendar.getSelectedIntervalMillis
import veldetra.app.presentation.util.calendar.getTodayDate
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class WalletVm @Inject constructor(
    private val fetchUserUseCase: FetchUserMainInfoUseCase,
    private val walletUseCase: WalletUseCase,
    private val fetchStringResource: FetchStringResource,
    private val errorMessageMapper: ErrorMessageMapper,
) : BaseViewModel<WalletScreenContract.State, WalletScreenContract.Event, WalletScreenContract.Effect>() {
    /**
     * Start and end dates of the transaction range, seeded from getTodayDate(). It lives outside
     * the contract State, so setState never touches it, and it is exposed read-only through
     * intervalTime.
     */
    private val _intervalTime: MutableState<Pair<SelectedDate, SelectedDate>> = mutableStateOf(
        getTodayDate()
    )
    val intervalTime: State<Pair<SelectedDate, SelectedDate>> = _intervalTime

    /**
     * Holds the latest transaction fetch so the next one can cancel it. The launches in
     * fetchCredit and performWithdrawAction are not tracked, so repeated calls to them can run
     * side by side.
     */
    private var fetchTransactionsJob: Job? = null

    /**
     * Only stores the range and does not refetch. New data loads only on OnSpecificDayClick,
     * OnCalendarSubmitClick or a retry, so the range must be set before one of those events.
     */
    fun setIntervalTime(startDate: SelectedDate, endDate: SelectedDate) {
        val pair = Pair(first = startDate, second = endDate)
        _intervalTime.value = pair
    }

    /**
     * Only showProgressbar is given here. Every other State field keeps its constructor default
     * until an event or fetch changes it.
     */
    override fun setInitialState(): WalletScreenContract.State {
        return WalletScreenContract.State(showProgressbar = false)
    }

    override fun handleEvents(event: WalletScreenContract.Event) {
        when (event) {
            WalletScreenContract.Event.OnBackBtnClick -> {
                setEffect {
                    WalletScreenContract.Effect.Navigation.BackToProfileScreen
                }
            }

            WalletScreenContract.Event.OnDateSectionClick -> {
                setState {
                    copy(showCalendar = true)
                }
            }

            WalletScreenContract.Event.OnSpecificDayClick -> {
                fetchTransactions()
            }

            is WalletScreenContract.Event.CalendarEvents -> {
                when (event) {
                    WalletScreenContract.Event.CalendarEvents.OnCalendarBackBtn -> {
                        setState {
                            copy(showCalendar = false)
                        }
                    }

                    // fetchTransactions reads the interval before it launches, so the range chosen
                    // in the calendar is already fixed when the calendar closes on the next step.
                    WalletScreenContract.Event.CalendarEvents.OnCalendarSubmitClick -> {
                        fetchTransactions()
                        setState {
                            copy(showCalendar = false)
                        }
                    }
                }
            }

            // Only opens the amount input. withdrawAmount already holds the balance filled in by
            // fetchCredit, so the field starts at the full credit amount.
            WalletScreenContract.Event.OnWithdrawBtnClick -> {
                setState {
                    copy(inputWithdrawAmount = true)
                }
            }

            is WalletScreenContract.Event.OnWithdrawAmountChange -> {
                setState {
                    copy(withdrawAmount = event.amount)
                }
            }

            // The withdraw request takes withdrawAmount from the state as it is at this moment,
            // whatever the user last typed.
            WalletScreenContract.Event.OnSubmitWithdrawBtnClick -> {
                performWithdrawAction()
            }

            WalletScreenContract.Event.OnCancelWithdrawIconClick -> {
                setState {
                    copy(inputWithdrawAmount = false)
                }
            }

            WalletScreenContract.Event.OnInitScreen -> {
                fetchCredit()
                fetchTransactions()
            }
        }

    }

    /**
     * Loading is ignored, so no progress is shown for the balance. Success stores the model and
     * sets withdrawAmount to model.amount. A credit result that arrives later therefore overwrites
     * any amount the user has already entered.
     */
    private fun fetchCredit() {
        viewModelScope.launch {
            walletUseCase.fetchCredit().onEach { resource ->
                if (resource is Resource.Loading) {
                }
                if (resource is Resource.Success) {
                    val model = resource.data
                    setState {
                        copy(amountInfo = model, withdrawAmount = model.amount)
                    }
                }
                if (resource is Resource.Error) {
                    setEffect {
                        WalletScreenContract.Effect.ShowSnackBar(
                            errorMessageMapper.mapErrorToMessage(resource.exception),
                            type = SnackBarType.Error,
                            actionText = fetchStringResource.idToMessage(R.string.retry),
                            action = { fetchCredit() }
                        )
                    }
                }
            }.collect()
        }
    }

    /**
     * The retry action calls this method again, which reads withdrawAmount from the state anew
     * rather than resending the first amount. The progress bar turns on at Loading and off at
     * Success or Error.
     */
    private fun performWithdrawAction() {
        viewModelScope.launch {
            walletUseCase.withdraw(viewState.value.withdrawAmount).onEach { resource ->
                if (resource is Resource.Loading) {
                    setState {
                        copy(showProgressbar = true)
                    }
                }
                // A Success resource can still be a refused withdrawal. When result is false, the
                // server message is shown with the Error snackbar type and no retry action.
                if (resource is Resource.Success) {
                    setEffect {
                        WalletScreenContract.Effect.ShowSnackBar(
                            message = resource.data.message,
                            type = if (resource.data.result) SnackBarType.Success else SnackBarType.Error
                        )
                    }
                    setState {
                        copy(showProgressbar = false)
                    }
                }
                if (resource is Resource.Error) {
                    setState {
                        copy(showProgressbar = false)
                    }
                    setEffect {
                        WalletScreenContract.Effect.ShowSnackBar(
                            errorMessageMapper.mapErrorToMessage(resource.exception),
                            type = SnackBarType.Error,
                            actionText = fetchStringResource.idToMessage(R.string.retry),
                            action = { performWithdrawAction() }
                        )
                    }
                }
            }.collect()
        }
    }

    private fun fetchTransactions() {
        // The interval is read before launching, so the request uses the range selected at call
        // time. A later setIntervalTime does not change a request already in flight. A retry reads
        // the range again. A new call cancels the one before, so an older range can't overwrite it.
        val intervalMillisPair = getSelectedIntervalMillis(
            startDate = intervalTime.value.first,
            endDate = intervalTime.value.second
        )
        fetchTransactionsJob?.cancel()
        fetchTransactionsJob = viewModelScope.launch {
            walletUseCase.fetchTransactions(
                fromDate = intervalMillisPair.first,
                toDate = intervalMillisPair.second
            ).onEach { resource ->
                if (resource is Resource.Loading) {
                    // Loading replaces the list with an empty TransactionList that only shows
                    // progress, so items from the previous range disappear while the new range
                    // loads.
                    setState {
                        copy(transactions = TransactionList(showProgress = true))
                    }
                }
                // Success first clears the list and stops the progress. Items are filled in only
                // when result is true. When it is false, the list stays empty and the server
                // message is shown in a snackbar with the default type.
                if (resource is Resource.Success) {
                    setState {
                        copy(transactions = TransactionList(showProgress = false))
                    }
                    if (resource.data.result)
                        setState {
                            copy(transactions = TransactionList(items = resource.data.items, showProgress = false))
                        }
                    else
                        setEffect {
                            WalletScreenContract.Effect.ShowSnackBar(
                                message = resource.data.message,
                            )
                        }
                }
                // Error also leaves an empty list without progress. The retry calls
                // fetchTransactions, which reads the current range and cancels any fetch still
                // running.
                if (resource is Resource.Error) {
                    setState {
                        copy(transactions = TransactionList(showProgress = false))
                    }
                    setEffect {
                        WalletScreenContract.Effect.ShowSnackBar(
                            errorMessageMapper.mapErrorToMessage(resource.exception),
                            type = SnackBarType.Error,
                            actionText = fetchStringResource.idToMessage(R.string.retry),
                            action = { fetchTransactions() }
                        )
                    }
                }
            }.collect()
        }
    }
}
