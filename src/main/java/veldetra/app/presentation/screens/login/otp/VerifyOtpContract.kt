/*
 * Declares the OTP verification screen's state, its one event and its effects. The screen sends
 * SubmitOtpCode with the code and the phone number, and gets back a State with its loading flag
 * and result, then either ToMainScreen or a snackbar.
 */
package veldetra.app.presentation.screens.login.otp

import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

/**
 * The private constructor means the class itself can't be created; only its nested types are used.
 */
class VerifyOtpContract private constructor() {

    data class State(
        val isLoading: Boolean = false,
        val data: LoginStateModel? = null,
    ) : ViewState

    sealed class Event : ViewEvent {
        data class SubmitOtpCode(val otpCode: String, val phoneNumber: String) : Event()
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object ToMainScreen : Navigation()
        }

        /** btnText and onRetry give the snackbar its action; both null for none. */
        data class ShowVerifyOtpSnackBarMessage(
            val message: String,
            val type: SnackBarType,
            val btnText: String? = null,
            val onRetry: (() -> Unit)? = null
        ) : Effect()
    }
}
