package veldetra.app.presentation.screens.login.phoneNumber

import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

class PhoneNumberEntryContract private constructor() {

    data class State(
        val isLoading: Boolean = false,
        val user: LoginStateModel? = null,
        val error: String = "",
        val otp: LoginStateModel? = null,
    ) : ViewState

    sealed class Event : ViewEvent {
        data class SubmitPhoneNumber(val phoneNumber: String) : Event()
        data object OnUserNameLoginButtonClick : Event()
    }

    sealed class Effect : ViewSideEffect {
        /** Where the auth graph goes next: OtpResultEffect and UserNameLoginEffect. */
        sealed class Navigation : Effect()

        open class ShowSnackBar(
            val message: String,
            val snackBarType: SnackBarType,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null
        ) : Effect()
    }
}

/** The code was sent: the server's message as a success snackbar. */
class OtpSuccessEffect(val data: LoginStateModel) :
    PhoneNumberEntryContract.Effect.ShowSnackBar(data.message, SnackBarType.Success)

/** The server refused to send a code: its message as an error snackbar. */
class OtpNotVerifiedEffect(val data: LoginStateModel) :
    PhoneNumberEntryContract.Effect.ShowSnackBar(data.message, SnackBarType.Error)

/** Opens the OTP screen for the number the code was sent to. */
class OtpResultEffect(val vm: PhoneNumberEntryVM) : PhoneNumberEntryContract.Effect.Navigation() {
    val phoneNumber: String get() = vm.phoneNumber.value
}

/** Opens the user name and password login. */
data object UserNameLoginEffect : PhoneNumberEntryContract.Effect.Navigation()
