/*
 * Drives the OTP verification screen. A SubmitOtpCode event starts the verification flow, and each
 * Resource it emits becomes loading state, a snackbar effect or navigation. When the server
 * accepts the code, the returned user is stored and the FCM token updated. After a short pause,
 * static reference data is fetched and stored, and then the screen navigates to the main screen.
 * The typed OTP is held in its own Compose state through setOtp, but the verification path takes
 * the code from the event instead.
 */
package veldetra.app.presentation.screens.login.otp

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.login.toUserMainInfoModel
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.login.UpdateFcmTokenUseCase
import veldetra.app.domain.usecase.login.VerifyOtpUseCase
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

@HiltViewModel
class VerifyOtpVM @Inject constructor(
    private val verifyOtpUseCase: VerifyOtpUseCase,
    private val updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
    private val fetchInfrastructureRemoteDataUseCase: FetchInfrastructureRemoteDataUseCase,
    private val insertInfrastructureLocalDataUseCase: InsertInfrastructureLocalDataUseCase,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val updateFcmTokenUseCase: UpdateFcmTokenUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val fetchStringResource: FetchStringResource
) : BaseViewModel<VerifyOtpContract.State, VerifyOtpContract.Event, VerifyOtpContract.Effect>() {

    /**
     * Backing mutable state that only setOtp writes; otp exposes it to the UI as read-only State.
     */
    private val _otp = mutableStateOf("")
    val otp: State<String> = _otp

    fun setOtp(otp: String) {
        _otp.value = otp
    }

    /**
     * Starts idle with no response. The Loading branch of verifyOtp sets isLoading, and the
     * Success and Error branches clear it.
     */
    override fun setInitialState(): VerifyOtpContract.State =
        VerifyOtpContract.State(isLoading = false, data = null)

    override fun handleEvents(event: VerifyOtpContract.Event) {
        when (event) {
            is VerifyOtpContract.Event.SubmitOtpCode -> verifyOtp(
                event.otpCode,
                event.phoneNumber
            )
        }
    }

    /**
     * Each call builds and launches a new collection in viewModelScope, so a retry starts a fresh
     * flow rather than reusing this one. Clearing the view model cancels it.
     */
    private fun verifyOtp(otpCode: String, phoneNumber: String) {
        Log.d("logTag", "get Otp called")
        verifyOtpUseCase.invoke(
            phoneNumber = phoneNumber,
            otpCode = otpCode
        ).onEach { result ->
            when (result) {
                is Resource.Loading -> {
                    setState { copy(isLoading = true) }
                    Log.d("logTag", "Loading")
                }

                is Resource.Success -> {
                    // The response is stored even when its result flag is false, so state keeps
                    // the server message for both outcomes.
                    setState { copy(isLoading = false, data = result.data) }
                    // A successful response can still reject the code. When the flag is false, an
                    // error snackbar shows the server message and the user stays on this screen.
                    if (result.data.result) {
                        setEffect {
                            VerifyOtpContract.Effect.ShowVerifyOtpSnackBarMessage(
                                message = result.data.message,
                                type = SnackBarType.Success
                            )
                        }
                        // If the response carries no user, storing and the token update are
                        // skipped, but static data is still loaded and navigation still happens.
                        result.data.user?.let {
                            val userModel = it.toUserMainInfoModel()
                            updateUserMainInfoUseCase.invoke(userModel)
                            updateFcmToken(fetchUserMainInfoUseCase, updateFcmTokenUseCase)
                        }
                        // As after the user name login: the stored user is written in the
                        // background, so the reference lists wait for it briefly.
                        delay(500)
                        // This runs inside the onEach lambda, so the navigation effect below is
                        // set only after this call returns.
                        getStaticDataAndInsertToDatabase(
                            fetchInfrastructureRemoteDataUseCase,
                            insertInfrastructureLocalDataUseCase
                        )
                        setEffect { VerifyOtpContract.Effect.Navigation.ToMainScreen }
                    } else {
                        setEffect {
                            VerifyOtpContract.Effect.ShowVerifyOtpSnackBarMessage(
                                message = result.data.message,
                                type = SnackBarType.Error
                            )
                        }
                    }
                    Log.d("logTag", "Success")
                }

                is Resource.Error -> {
                    setState { copy(isLoading = false) }

                    val exception = result.exception

                    // This flag chooses both the message and the retry option. For example, an
                    // AuthenticationError shows the wrongLoginOtp text with btnText and onRetry
                    // both null. Any other exception shows the mapped message plus a retry button.
                    val isAuthError = exception is VeldetraException.NetworkException.AuthenticationError
                    val message = when (exception) {
                        is VeldetraException.NetworkException.AuthenticationError -> {
                            fetchStringResource.idToMessage(R.string.wrongLoginOtp)
                        }
                        else -> {
                            errorMessageMapper.mapErrorToMessage(exception)
                        }
                    }

                    // A wrong code gets no retry action; other errors can be retried
                    val shouldShowErrorMessage = isAuthError
                    val buttonText = if (shouldShowErrorMessage) null else fetchStringResource.idToMessage(
                        R.string.retry
                    )
                    // The lambda captures the otpCode and phoneNumber of this call, not the
                    // current otp state, so retrying resends exactly the values that failed.
                    val onRetry = if (shouldShowErrorMessage) null else ({
                        verifyOtp(otpCode, phoneNumber)
                    })

                    setEffect {
                        VerifyOtpContract.Effect.ShowVerifyOtpSnackBarMessage(
                            message = message,
                            type = SnackBarType.Error,
                            btnText = buttonText,
                            onRetry = onRetry
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }
}
