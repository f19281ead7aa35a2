/*
 * Drives the pickup announcement screen: it loads consignments through the fetch use case and
 * exposes the list and a loading flag in State, while snackbars and navigation go out as one-shot
 * Effects. Screen events are routed in handleEvents. Init and refresh both start the same fetch.
 * Location and phone taps fire intents using the sender's details. Item taps emit a navigation
 * effect. The fetch collects a flow of Resource values in order, and each Loading, Success or
 * Error value updates state or raises a snackbar.
 */
package veldetra.app.presentation.screens.main.announcement.main.viewmodel

import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.home.announcement.FetchPickupAnnouncementsUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract.Effect
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract.Event
import veldetra.app.presentation.screens.main.announcement.main.contract.PickupAnnouncementScreenContract.State
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendCallIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendLocationIntent
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PickupAnnouncementVm @Inject constructor(
    private val fetchPickupAnnouncementsUseCase: FetchPickupAnnouncementsUseCase,
    val errorMessageMapper: ErrorMessageMapper,
    val fetchStringResource: FetchStringResource,
) : BaseViewModel<State, Event, Effect>() {
    /**
     * Starts from a default State; the list is filled only after OnInitScreen or OnRefreshCons
     * leads to a successful fetch.
     */
    override fun setInitialState(): State = State()

    override fun handleEvents(event: Event) {
        // Location and phone clicks act directly with the event's context and the tapped
        // consignment's sender fields, leaving State untouched.
        when (event) {
            is Event.OnInitScreen -> fetchCons()
            is Event.OnLocationIconClick -> sendLocationIntent(
                context = event.context,
                geo = event.consignment.sender.geo
            )

            is Event.OnPhoneIconClick -> sendCallIntent(
                context = event.context,
                number = event.consignment.sender.mobile
            )

            is Event.OnRefreshCons -> fetchCons()
            is Event.OnConsignmentItemClick -> setEffect {
                // The whole tapped consignment travels with the navigation effect, so the next
                // screen gets it once rather than through persistent state.
                Effect.Navigation.NavigateToCreateConsignmentScreen(
                    consignment = event.consignment
                )
            }

            is Event.OnBackBtnClick -> {}
        }
    }


    fun fetchCons() {
        // Collection runs on the IO dispatcher. A Loading then Success sequence sets isLoading to
        // true, then back to false with the new list.
        viewModelScope.launch(Dispatchers.IO) {
            fetchPickupAnnouncementsUseCase.invoke()
                .onEach { resource ->
                    if (resource is Resource.Loading) setState { copy(isLoading = true) }

                    if (resource is Resource.Success) {
                        val result = resource.data
                        // The loading flag is cleared before choosing between list and message, so
                        // the spinner stops for both server outcomes.
                        setState { copy(isLoading = false) }

                        // When the result flag is false, consList is left as it was, so a rejected
                        // refresh keeps the previous list and only shows the server message.
                        if (result.result) {
                            setState { copy(consList = result.objects.cons) }
                        } else {
                            setEffect { Effect.ShowSnackBar(result.message) }
                        }
                    }

                    if (resource is Resource.Error) {
                        val e = resource.exception
                        // Clearing the flag here too means no path out of the flow leaves the
                        // screen stuck loading.
                        setState { copy(isLoading = false) }

                        // The retry action calls fetchCons again, which starts a fresh collection
                        // beginning from Loading.
                        setEffect {
                            Effect.ShowSnackBar(
                                message = errorMessageMapper.mapErrorToMessage(e),
                                snackBarType = SnackBarType.Error,
                                actionLabel = fetchStringResource.idToMessage(id = R.string.retry),
                                onActionClick = { fetchCons() }
                            )
                        }
                    }

                }.collect()
        }
    }
}
