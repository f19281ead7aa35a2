/*
 * Declares the support screen's contract: the events the screen sends, the form state it renders,
 * and one-off effects for going back or showing a snack bar.
 */
package veldetra.app.presentation.screens.main.profile.support.contract

import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

object SupportScreenContract {

    sealed class Event : ViewEvent {
        data object OnBackBtnClick : Event()
        data class OnSubjectTextChange(val text: String) : Event()
        data class OnMessageTextChange(val text: String) : Event()
        data object OnCancelBtnClick : Event()
        data object OnSubmitBtnClick : Event()
    }

    /**
     * Defaults describe an empty, idle form: a blank subject and message, with loading false.
     */
    data class State(
        val subject: String = "",
        val message: String = "",
        val loading: Boolean = false
    ) : ViewState

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object BackToProfileScreen : Navigation()
        }

        /**
         * Built with no arguments, this effect shows an empty message typed as Error.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
        ) : Effect()
    }

}
