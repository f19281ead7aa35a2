/*
 * Declares the messages screen's contract: MessagesVm turns each Event into State updates and
 * one-off Effects such as snack bars and navigation back to the profile screen.
 */
package veldetra.app.presentation.screens.main.profile.messages.contract

import veldetra.app.domain.model.profile.messages.MessagesList
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

object MessagesScreenContract {

    /**
     * messageList stays null until the view model handles the first loading, success or error
     * result from the fetch.
     */
    data class State(
        val messageList: MessagesList? = null
    ) : ViewState

    sealed class Event : ViewEvent {
        data object OnInitScreen : Event()
        data object OnBackBtnClick : Event()
    }

    sealed class Effect : ViewSideEffect {
        /**
         * With no arguments this shows an empty message as an error snack bar.
         */
        data class ShowSnackBar(
            val message: String = "", val snackBarType: SnackBarType = SnackBarType.Error
        ) : Effect()

        sealed class Navigation : Effect() {
            data object BackToProfileScreen : Navigation()
        }
    }
}
