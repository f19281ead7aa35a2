/*
 * Holds the account screen's MVI contract: the state it renders, the one event it sends and the
 * effects it gets back.
 */
package veldetra.app.presentation.screens.main.profile.account.contract

import veldetra.app.domain.model.home.profile.UserProfileStateModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

object AccountScreenContract {

    /**
     * user holds the stored profile fields the account screen shows.
     */
    data class State(
        val isLoading: Boolean = false,
        val user: UserProfileStateModel = UserProfileStateModel()
    ) : ViewState

    sealed class Event : ViewEvent {
        data object OnBackBtnClick : Event()
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object BackToProfileScreen : Navigation()
        }

        /**
         * The message is already text and the type picks the snackbar style. Unlike the profile
         * contract, both must be given.
         */
        data class ShowSnackBar(
            val message: String,
            val snackBarType: SnackBarType
        ) : Effect()
    }
}
