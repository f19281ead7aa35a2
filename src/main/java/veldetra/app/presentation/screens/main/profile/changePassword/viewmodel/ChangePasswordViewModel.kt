/*
 * Keeps the change-password form and sends its three fields to a use case. Field-change events
 * copy the typed text into State, the submit event starts a request, and the back event emits a
 * navigation effect. The request's flow of Resource values sets the loading flag and ends in a
 * snackbar effect. Errors offer a retry that repeats the request, and a success with a true result
 * resets the form to its defaults.
 */
package veldetra.app.presentation.screens.main.profile.changePassword.viewmodel

import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.home.profile.ChangePasswordUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Effect
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.Event
import veldetra.app.presentation.screens.main.profile.changePassword.contract.ChangePasswordContract.State
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val fetchStringResource: FetchStringResource,
    private val errorMessageMapper: ErrorMessageMapper,
) : BaseViewModel<State, Event, Effect>() {

    override fun setInitialState(): ChangePasswordContract.State = ChangePasswordContract.State()

    /**
     * Each text event replaces only its own field through copy, so the other fields and the
     * loading flag keep their values.
     */
    override fun handleEvents(event: ChangePasswordContract.Event) {
        when (event) {
            is Event.ConfirmPasswordChange -> {
                setState {
                    copy(confirmNewPassword = event.pass)
                }
            }

            is Event.NewPasswordChange -> {
                setState {
                    copy(newPassword = event.pass)
                }
            }

            is Event.OldPasswordChange -> {
                setState {
                    copy(oldPassword = event.pass)
                }
            }

            is Event.OnSubmitBtnClick -> {
                // This view model does not check the passwords itself; they are passed to the use
                // case as typed.
                performApiCall()
            }

            Event.OnBackBtnClick -> {
                setEffect {
                    Effect.Navigation.BackToProfileScreen
                }
            }
        }
    }

    /**
     * The three passwords are read from viewState when the coroutine runs, so later edits do not
     * change a request already sent. The flow is collected in viewModelScope.
     */
    fun performApiCall() {
        viewModelScope.launch {
            changePasswordUseCase.invoke(
                oldPass = viewState.value.oldPassword,
                newPass = viewState.value.newPassword,
                newPassConfirm = viewState.value.confirmNewPassword
            ).onEach { resource ->
                when (resource) {
                    is Resource.Success -> {
                        val response = resource.data
                        // The response carries its own boolean result, so a Success resource can
                        // still show an error snackbar: result false gives SnackBarType.Error with
                        // the response message.
                        val snackType = if (response.result) SnackBarType.Success else SnackBarType.Error
                        setState {
                            copy(
                                loading = false
                            )
                        }
                        // Clear the entered passwords once the change succeeded
                        if(response.result){
                            // A fresh State also clears loading, so the copy above matters only
                            // when result is false, where the typed passwords are kept for
                            // correction.
                            setState { State() }
                        }
                        setEffect {
                            Effect.ShowSnackBar(
                                message = response.message,
                                snackBarType = snackType
                            )
                        }
                    }

                    is Resource.Loading -> {
                        // Only Loading sets the flag; Success and Error both clear it.
                        setState {
                            copy(
                                loading = true
                            )
                        }
                    }

                    is Resource.Error -> {
                        val exception = resource.exception
                        setState {
                            copy(
                                loading = false
                            )
                        }
                        // The retry action calls performApiCall again and reads whatever passwords
                        // are in state at that moment, not the ones from the failed attempt.
                        setEffect {
                            Effect.ShowSnackBar(
                                message = errorMessageMapper.mapErrorToMessage(exception),
                                snackBarType = SnackBarType.Error,
                                actionLabel = fetchStringResource.idToMessage(R.string.retry),
                                onActionClick = {
                                    performApiCall()
                                }
                            )
                        }
                    }
                }
            }.collect()
        }
    }
}
