/*
 * Drives the support-message form screen: each UI event from SupportScreenContract goes through
 * handleEvents, which updates state, emits a navigation effect or starts sending. Text edits copy
 * the new subject or message into viewState, and sending later reads those same fields back from
 * viewState, so state is the only link between typing and submitting. performSendMessage collects
 * the use case's Resource flow in viewModelScope and maps Loading, Success and Error onto the
 * loading flag, a snackbar effect and a form reset.
 */
package veldetra.app.presentation.screens.main.profile.support.viewModel

import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.supportMessgae.SupportMessageModel
import veldetra.app.domain.usecase.home.profile.supportMessage.SupportMessageUseCase
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.profile.support.contract.SupportScreenContract
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SupportVm @Inject constructor(
    private val supportMessageUseCase: SupportMessageUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val fetchStringResource: FetchStringResource
) : BaseViewModel<SupportScreenContract.State, SupportScreenContract.Event, SupportScreenContract.Effect>() {

    /**
     * The screen starts from State's constructor defaults, the same value the form is reset to
     * once a Success arrives.
     */
    override fun setInitialState(): SupportScreenContract.State {
        return SupportScreenContract.State()
    }

    override fun handleEvents(event: SupportScreenContract.Event) {
        when (event) {
            is SupportScreenContract.Event.OnBackBtnClick -> {
                setEffect {
                    SupportScreenContract.Effect.Navigation.BackToProfileScreen
                }
            }
            is SupportScreenContract.Event.OnMessageTextChange -> {
                setState {
                    copy(
                        message = event.text
                    )
                }
            }
            is SupportScreenContract.Event.OnSubjectTextChange -> {
                setState {
                    copy(
                        subject = event.text
                    )
                }
            }
            is SupportScreenContract.Event.OnCancelBtnClick -> {
                // Cancel emits the same BackToProfileScreen effect as the back button, so both
                // leave the form without sending anything.
                setEffect {
                    SupportScreenContract.Effect.Navigation.BackToProfileScreen
                }
            }
            is SupportScreenContract.Event.OnSubmitBtnClick -> {
                performSendMessage()
            }
        }
    }

    private fun performSendMessage() {
        viewModelScope.launch {
            // Subject and message are read from viewState once, when the use case is called, so
            // edits made while the request runs are not sent.
            supportMessageUseCase.invoke(
                viewState.value.subject,
                viewState.value.message
            ).onEach { result ->
                if (result is Resource.Loading) {
                    setState {
                        copy(loading = true)
                    }
                }
                if (result is Resource.Success) {

                    val data =
                        (result.data as SupportMessageModel)

                    // A Success resource can still carry a negative answer: data.result true gives
                    // a success snackbar, false an error snackbar, and both show the server's
                    // data.message.
                    val snackBarType = when{
                        data.result -> SnackBarType.Success
                        else -> SnackBarType.Error
                    }
                    setEffect {
                        SupportScreenContract.Effect.ShowSnackBar(data.message,snackBarType)
                    }

                    // Reset the form once the server has answered
                    setState {
                        // Building a new State instead of using copy sets every field, loading
                        // included, back to its constructor default.
                        SupportScreenContract.State()
                    }

                }
                if (result is Resource.Error){
                    val exception = result.exception
                    // Only loading changes here, so the typed subject and message stay in the form
                    // after a failure.
                    setState {
                        copy(loading = false)
                    }
                    setEffect {
                        SupportScreenContract.Effect.ShowSnackBar(errorMessageMapper.mapErrorToMessage(exception), SnackBarType.Error)
                    }
                }
            }.collect()
        }
    }
}
