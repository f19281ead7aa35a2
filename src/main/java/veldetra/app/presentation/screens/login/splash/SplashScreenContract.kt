/*
 * Declares the splash screen's contract. It holds the state the screen renders and its one event,
 * the update-app button click. It also lists the effects the screen reacts to: navigating to login
 * or main, prompting a version upgrade, or showing a snackbar.
 */
package veldetra.app.presentation.screens.login.splash

import veldetra.app.domain.model.login.LoginStateModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

/**
 * The private constructor stops instances being made, so the class serves only to group the nested
 * types.
 */
class SplashScreenContract private constructor() {

    /**
     * Every field has a default, so State() is a non-loading state with an empty user, error and
     * version code.
     */
    data class State(
        val isLoading: Boolean = false,
        val user: LoginStateModel = LoginStateModel(),
        val error: String = "",
        val versionCode: String = "",
    ) : ViewState

    sealed class Event : ViewEvent {
        data object OnUpdateAppBtnClick : Event()
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object ToLoginScreen : Navigation()
            data object ToMainScreen : Navigation()
        }

        data object NeedToUpgradeVersion : Effect()

        /**
         * The action label and click handler are both optional and default to null, which lets a
         * caller send a message with no action.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null
        ) : Effect()
    }
}
