/*
 * Declares the data a pickup announcement screen works with: State holds loading flags and the
 * consignment list, Event names user actions, and Effect carries navigation and snackbar requests
 * kept apart from State.
 */
package veldetra.app.presentation.screens.main.announcement.main.contract

import android.content.Context
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

class PickupAnnouncementScreenContract {
    /**
     * With the defaults, the screen is neither loading nor refreshing and shows an empty
     * consignment list.
     */
    data class State(
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val consList: List<ConModel> = emptyList()
    ) : ViewState

    sealed class Event : ViewEvent {
        data object OnRefreshCons : Event()
        data object OnInitScreen : Event()
        data object OnBackBtnClick : Event()
        data class OnConsignmentItemClick(val consignment: ConModel) : Event()
        /**
         * Location and phone clicks carry an Android Context along with the consignment, unlike
         * the other events.
         */
        data class OnLocationIconClick(val consignment: ConModel, val context: Context) : Event()
        data class OnPhoneIconClick(val consignment: ConModel, val context: Context) : Event()
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data class NavigateToCreateConsignmentScreen(val consignment: ConModel) : Navigation()
        }

        /**
         * Every field has a default, so a bare ShowSnackBar() is an Error-type snackbar with an
         * empty message and no action.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null,
        ) : Effect()
    }
}
