/*
 * Defines the change-password screen's contract in three parts. State holds the old, new and
 * confirmation password texts plus a loading flag. Events carry each field edit and the back and
 * submit clicks. Effects are one-off outputs: a snack bar message or navigation back to the
 * profile screen.
 */
package veldetra.app.presentation.screens.main.profile.changePassword.contract

import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

object ChangePasswordContract {
    /**
     * Every field has a default, so State() is an empty form that is not loading.
     */
    data class State(
        val oldPassword: String = "",
        val newPassword: String = "",
        val confirmNewPassword: String = "",
        val loading: Boolean = false
    ) : ViewState

    sealed class Event : ViewEvent {
        data class OldPasswordChange(val pass: String) : Event()
        data class NewPasswordChange(val pass: String) : Event()
        data class ConfirmPasswordChange(val pass: String) : Event()
        data object OnBackBtnClick : Event()
        data object OnSubmitBtnClick : Event()

    }

    sealed class Effect : ViewSideEffect {
        /**
         * With no arguments the snack bar has an empty message and the Error type. actionLabel and
         * onActionClick both default to null, which gives a bar without an action.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null
        ) : Effect()

        sealed class Navigation : Effect() {
            data object BackToProfileScreen : Navigation()
        }
    }
}
