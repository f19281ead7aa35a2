/*
 * Runs the username/password login screen. Typed credentials are held as Compose state. A
 * login-button event starts a verification flow, and each Resource it emits becomes screen state
 * or a one-shot effect. When a login is accepted, the code stores the user info, starts an FCM
 * token update, waits 500 ms, loads static data into the database and then navigates to the main
 * screen. A rejected login or an error shows a snackbar, which offers a retry action for every
 * error except an authentication error.
 */
package veldetra.app.presentation.screens.login.username_password

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.domain.usecase.login.VerifyUserNameAndPasswordUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureRemoteDataUseCase
import veldetra.app.domain.usecase.util.infrastructureData.InsertInfrastructureLocalDataUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.login.utility.getStaticDataAndInsertToDatabase
import veldetra.app.presentation.screens.login.utility.updateFcmToken
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class UserNameLoginVm @Inject constructor(
    private val verifyUserNameAndPasswordUseCase: VerifyUserNameAndPasswordUseCase,
    private val updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
    private val fetchInfrastructureRemoteDataUseCase: FetchInfrastructureRemoteDataUseCase,
    private val insertInfrastructureLocalDataUseCase: InsertInfrastructureLocalDataUseCase,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val updateFcmTokenUseCase: UpdateFcmTokenUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val fetchStringResource: FetchStringResource
) : BaseViewModel<UserNameLoginContract.State, UserNameLoginContract.Event, UserNameLoginContract.Effect>() {

    /**
     * Backing value for the user name field. verifyUserNamePassword reads it once, when it builds
     * the flow, so edits made after that do not change the running attempt.
     */
    private val _userName = mutableStateOf("")

    /**
     * Read-only view for the screen to observe, so only setUserName can change the value.
     */
    val userName: State<String>
        get() = _userName

    private val _password = mutableStateOf("")

    val password: State<String>
        get() = _password

    override fun setInitialState(): UserNameLoginContract.State = UserNameLoginContract.State()

    /**
     * Each click builds and collects a new verification flow in viewModelScope.
     */
    override fun handleEvents(event: UserNameLoginContract.Event) {
        when (event) {
            is UserNameLoginContract.Event.OnLoginButtonClick -> {
                verifyUserNamePassword()
            }
        }
    }

    fun setUserName(userName: String) {
        this._userName.value = userName
    }

    fun setPassword(password: String) {
        this._password.value = password
    }

    private fun verifyUserNamePassword() {
        // The flow is collected until it completes, and each emission is checked against all three
        // Resource types in turn.
        verifyUserNameAndPasswordUseCase.invoke(_userName.value, _password.value)
            .onEach { resource ->
                if (resource is Resource.Loading) {
                    // Resets loginStateModel to a default so a result or message from an earlier
                    // attempt is not shown while loading.
                    setState { copy(isLoading = true, loginStateModel = LoginStateModel()) }
                }

                if (resource is Resource.Success) {
                    val successData = resource.data
                    // The whole model, including its result flag and message, goes into state
                    // before the branch on result.
                    setState { copy(isLoading = false, loginStateModel = successData) }
                    if (successData.result) {
                        // If user is null, the user info update and the FCM update are skipped,
                        // but the static-data load and navigation below still run.
                        successData.user?.let {
                            updateUserMainInfoUseCase.invoke(it.toUserMainInfoModel())
                            // Launched in its own coroutine, so the token update runs apart from
                            // the static-data load and navigation.
                            viewModelScope.launch {
                                updateFcmToken(fetchUserMainInfoUseCase, updateFcmTokenUseCase)
                            }
                        }
                        viewModelScope.launch {
                            // Waits 500 ms before loading static data. The navigation effect is
                            // sent only after getStaticDataAndInsertToDatabase returns.
                            delay(500)
                            getStaticDataAndInsertToDatabase(
                                fetchInfrastructureRemoteDataUseCase,
                                insertInfrastructureLocalDataUseCase
                            )
                            setEffect {
                                UserNameLoginContract.Effect.Navigation.ToMainScreen
                            }
                        }
                    } else {
                        // result false: the message from the response is shown as an error
                        // snackbar, and the screen stays put.
                        setEffect {
                            UserNameLoginContract.Effect.ShowSnackBar(successData.message, SnackBarType.Error)
                        }
                    }
                }
                if (resource is Resource.Error) {
                    val error = resource.exception

                    setState { copy(isLoading = false) }
                    // An authentication error is shown as the wrong-password string with no retry
                    // action. Any other error goes through errorMessageMapper and gets a retry
                    // label.
                    val isAuthError = error is VeldetraException.NetworkException.AuthenticationError

                    val errorMessage = if (isAuthError) {
                        fetchStringResource.idToMessage(R.string.wrongPassword)
                    } else {
                        errorMessageMapper.mapErrorToMessage(error)
                    }
                    val actionLabel = if (isAuthError) null else fetchStringResource.idToMessage(R.string.retry)
                    // Retry calls verifyUserNamePassword again, which reads the field values
                    // current at the time of the tap.
                    val onActionClick: (() -> Unit)? = if (isAuthError) null else {
                        { verifyUserNamePassword() }
                    }
                    setEffect {
                        UserNameLoginContract.Effect.ShowSnackBar(
                            errorMessage,
                            SnackBarType.Error,
                            actionLabel,
                            onActionClick
                        )
                    }
                }
            }.launchIn(viewModelScope)
    }
}
