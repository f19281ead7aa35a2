package veldetra.app.presentation.screens.main.profile.profile.contract

import android.graphics.Bitmap
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

object ProfileScreenContract {

    /**
     * loading covers the log-out request; the availability switch has its own state.
     */
    data class State(
        val loading: Boolean = false,
        val versionMessage: String = "",
        val fullName: String = "",
        val userNo: String = "",
        val mobile: String = "",
        val profilePicture: String = "",
        val userEnable: UserEnableSwitchState = UserEnableSwitchState()
    ) : ViewState

    /**
     * enable is the position of the availability switch; while loading the switch is hidden.
     */
    data class UserEnableSwitchState(
        val loading: Boolean = false,
        val errorMessage: String = "",
        val enable: Boolean = false
    )

    sealed class Event : ViewEvent {
        data class OnEnableSwitchChanged(val enable: Boolean) : Event()
        data class OnUploadImage(val bitmap: Bitmap) : Event()
        data object OnLogOutBtnClick : Event()
        data object OnAccountSectionClick : Event()
        data object OnWalletSectionClick : Event()
        data object OnMessagesSectionClick : Event()
        data object OnChangePasswordSectionClick : Event()
        data object OnCustomerSupportSectionClick : Event()
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            /** After log out: back to the login flow. */
            data object BackToHomeScreen : Navigation()
            data object ToAccountScreen : Navigation()
            data object ToWalletScreen : Navigation()
            data object ToChangePasswordScreen : Navigation()
            data object ToCustomerSupportScreen : Navigation()
            data object ToMessagesScreen : Navigation()
        }

        /**
         * An Error snackbar unless a type is given; the action label and action are optional.
         */
        data class ShowSnackBar(
            val message: String = "",
            val type: SnackBarType = SnackBarType.Error,
            val actionLable: String? = null,
            val action: (() -> Unit)? = null
        ) : Effect()
    }
}
