/*
 * Drives the messages screen by loading the message list and reacting to back presses. An init
 * event starts collecting the flow from FetchMessagesUseCase in viewModelScope, and each emitted
 * Resource is mapped onto State and, for failures, onto a snack bar Effect. A back event only
 * emits the navigation effect back to the profile screen.
 */
package veldetra.app.presentation.screens.main.profile.messages.viewmodel

import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.profile.messages.MessagesList
import veldetra.app.domain.usecase.home.profile.messages.FetchMessagesUseCase
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.profile.messages.contract.MessagesScreenContract
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MessagesVm @Inject constructor(
    private val fetchMessagesUseCase: FetchMessagesUseCase,
    private val fetchStringResource: FetchStringResource,
    internal val errorMessageMapper: ErrorMessageMapper
) : BaseViewModel<MessagesScreenContract.State, MessagesScreenContract.Event, MessagesScreenContract.Effect>() {
    override fun setInitialState(): MessagesScreenContract.State = MessagesScreenContract.State()
    override fun handleEvents(event: MessagesScreenContract.Event) {
        when (event) {
            // Each init event launches its own collection of the fetch flow.
            MessagesScreenContract.Event.OnInitScreen -> {
                performApiCall()
            }

            MessagesScreenContract.Event.OnBackBtnClick -> {
                setEffect { MessagesScreenContract.Effect.Navigation.BackToProfileScreen }
            }
        }
    }

    /**
     * The collection runs in viewModelScope, so it is cancelled when the view model is cleared;
     * collect() with no action exists only to drive the onEach handler for every emission.
     */
    private fun performApiCall() {
        viewModelScope.launch {
            fetchMessagesUseCase().onEach {
                // While loading, the whole list is replaced by a new MessagesList flagged
                // isLoading, so any earlier data is dropped.
                if (it is Resource.Loading) {
                    setState {
                        copy(
                            messageList = MessagesList(
                                isLoading = true
                            )
                        )
                    }
                }
                if (it is Resource.Success) {
                    val data = it.data
                    // A success response whose result flag is false still lands in state, but its
                    // message is also shown as an error snack bar.
                    if (!data.result) {
                        setEffect {
                            MessagesScreenContract.Effect.ShowSnackBar(data.message)
                        }
                    }
                    setState {
                        copy(
                            messageList = data
                        )
                    }
                }
                // On failure the list is replaced by a MessagesList with isLoading false, then
                // ErrorMessageMapper turns the exception into the snack bar text.
                if (it is Resource.Error) {
                    setState {
                        copy(
                            messageList = MessagesList(
                                isLoading = false
                            )
                        )
                    }
                    setEffect {
                        MessagesScreenContract.Effect.ShowSnackBar(
                            errorMessageMapper.mapErrorToMessage(it.exception), SnackBarType.Error
                        )
                    }
                }
            }.collect()
        }
    }
}
