/*
 * Declares the user name login screen's state, its single event and its effects. A login click
 * goes out as OnLoginButtonClick, and what comes back is a State plus either ToMainScreen or a
 * snackbar whose action label and click are both optional.
 */
package veldetra.app.presentation.screens.login.username_password

import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

class UserNameLoginContract private constructor() {

    /**
     * loginStateModel defaults to an empty LoginStateModel rather than null, so the screen reads
     * it without null checks.
     */
    data class State(
        val isLoading: Boolean = false,
        val loginStateModel: LoginStateModel = LoginStateModel(),
    ) : ViewState

    sealed class Event : ViewEvent {
        data object OnLoginButtonClick : Event()
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object ToMainScreen : Navigation()
        }

        data class ShowSnackBar(
            val message: String,
            val snackBarType: SnackBarType,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null
        ) : Effect()
    }
}
