/*
 * Declares the wallet screen's contract: the state the screen draws from, the user actions it
 * reports, and the navigation and snackbar effects it gets back.
 */
package veldetra.app.presentation.screens.main.profile.wallet.contract

import veldetra.app.domain.model.profile.wallet.credit.FetchCreditModel
import veldetra.app.domain.model.profile.wallet.transactions.TransactionList
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

object WalletScreenContract {

    /**
     * amountInfo stays null until the credit arrives; inputWithdrawAmount shows the withdraw field;
     * showProgressbar covers the withdraw request.
     */
    data class State(
        val showProgressbar: Boolean = false,
        val showCalendar: Boolean = false,
        val amountInfo: FetchCreditModel? = null,
        val inputWithdrawAmount: Boolean = false,
        val withdrawAmount: String = "",
        val transactions: TransactionList? = null
    ) : ViewState

    sealed class Event : ViewEvent {
        data object OnInitScreen : Event()
        data object OnBackBtnClick : Event()
        data object OnDateSectionClick : Event()
        data object OnSpecificDayClick : Event()
        /**
         * OnWithdrawBtnClick, OnSubmitWithdrawBtnClick and OnCancelWithdrawIconClick are the three
         * steps around the withdraw field that inputWithdrawAmount shows.
         */
        data object OnWithdrawBtnClick : Event()
        /**
         * The amount travels as the raw field text, so any parsing or digit check happens where
         * the event is handled.
         */
        data class OnWithdrawAmountChange(val amount: String) : Event()
        data object OnSubmitWithdrawBtnClick : Event()
        data object OnCancelWithdrawIconClick : Event()

        /**
         * Calendar events extend Event, so a when over Event must also handle them, one by one or
         * by matching CalendarEvents as a group.
         */
        sealed class CalendarEvents : Event() {
            data object OnCalendarBackBtn : CalendarEvents()
            data object OnCalendarSubmitClick : CalendarEvents()
        }
    }

    sealed class Effect : ViewSideEffect {
        sealed class Navigation : Effect() {
            data object BackToProfileScreen : Navigation()
        }

        /**
         * An Error snackbar unless a type is given; the action text and action are optional.
         */
        data class ShowSnackBar(
            val message: String = "",
            val type: SnackBarType = SnackBarType.Error,
            val actionText: String? = null,
            val action: (() -> Unit)? = null
        ) : Effect()
    }
}
