/*
 * Runs the phone-number step of login. The screen writes the typed number into a Compose state
 * through setPhoneNumberText. A SubmitPhoneNumber event then reads that value and collects the
 * flow from GetOtpUseCase in viewModelScope. Each emitted Resource updates the contract state
 * (loading flag, returned user data) and becomes one-shot effects: OTP effects on success, or an
 * error snackbar on failure. The number is read only when getOtp runs, so it must be set before
 * submitting.
 */
package veldetra.app.presentation.screens.login.phoneNumber

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.usecase.login.GetOtpUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PhoneNumberEntryVM @Inject constructor(
    private val getOtpUseCase: GetOtpUseCase,
    private val errorMessageMapper: ErrorMessageMapper,
    private val fetchStringResource: FetchStringResource,
) : BaseViewModel<PhoneNumberEntryContract.State, PhoneNumberEntryContract.Event, PhoneNumberEntryContract.Effect>() {

    /**
     * The typed number lives in its own Compose state, not in the contract State, so each
     * keystroke updates it without a setState copy; getOtp reads it at call time.
     */
    private val _phoneNumber = mutableStateOf("")
    val phoneNumber: State<String> = _phoneNumber

    override fun setInitialState(): PhoneNumberEntryContract.State = PhoneNumberEntryContract.State()

    /**
     * Only submit starts network work; the username-login click just emits an effect for the
     * screen to handle.
     */
    override fun handleEvents(event: PhoneNumberEntryContract.Event) {
        when (event) {
            is PhoneNumberEntryContract.Event.SubmitPhoneNumber -> getOtp()

            is PhoneNumberEntryContract.Event.OnUserNameLoginButtonClick -> setEffect { UserNameLoginEffect }
        }
    }

    fun setPhoneNumberText(phoneNumber: String) {
        _phoneNumber.value = phoneNumber
    }

    /**
     * Each call starts a new collection of the use case flow in viewModelScope, which is cancelled
     * when the ViewModel is cleared.
     */
    private fun getOtp() {
        getOtpUseCase(phoneNumber.value).onEach {

            when (it) {
                is Resource.Loading -> {
                    setState { copy(isLoading = true) }
                    Log.d("logTag", "Loading Get Otp")
                }

                is Resource.Success -> {
                    setState { _ -> copy(isLoading = false, user = it.data) }
                    // The result flag picks the branch: when true, two effects are emitted in
                    // order, success first; when false, only OtpNotVerifiedEffect is emitted.
                    if (it.data.result) {
                        setEffect { OtpSuccessEffect(it.data) }
                        setEffect { OtpResultEffect(this) }
                    } else {
                        setEffect { OtpNotVerifiedEffect(it.data) }
                    }
                    Log.d("logTag", "Success get Otp")
                }

                is Resource.Error -> {
                    setState { copy(isLoading = false, error = "") }
                    // An AuthenticationError is shown as the localized wrongPhoneNumber text with
                    // no action button; any other exception is mapped by ErrorMessageMapper and
                    // gets a retry action.
                    val isWrongPhoneNumberError =
                        it.exception is VeldetraException.NetworkException.AuthenticationError
                    val displayMessage = if (isWrongPhoneNumberError) {
                        fetchStringResource.idToMessage(R.string.wrongPhoneNumber)
                    } else {
                        errorMessageMapper.mapErrorToMessage(it.exception)
                    }
                    val actionLabel = if(isWrongPhoneNumberError){
                        null
                    }else{
                        fetchStringResource.idToMessage(R.string.retry)
                    }
                    // The retry lambda calls getOtp again, so it reads phoneNumber.value at click
                    // time and uses whatever number is typed then, not the number that failed.
                    val actionOnClick = if(isWrongPhoneNumberError){
                        null
                    }else{
                        { getOtp() }
                    }
                    // The snackbar is sent as an effect rather than stored in state, so it is
                    // shown once per failure.
                    setEffect {
                        PhoneNumberEntryContract.Effect.ShowSnackBar(
                            message = displayMessage,
                            snackBarType = SnackBarType.Error,
                            actionLabel = actionLabel,
                            onActionClick = actionOnClick
                        )
                    }
                    Log.d("logTag", "Error Get Otp")
                }
            }
        }.launchIn(viewModelScope)
    }
}
