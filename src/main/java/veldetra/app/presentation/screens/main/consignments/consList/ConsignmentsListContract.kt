/*
 * Declares the contract for the consignments list screen: `State` implements `ViewState`, `Event`
 * implements `ViewEvent` and `Effect` implements `ViewSideEffect`, all from the base screen
 * package. These declarations hold only data and carry no logic. `Event` lists the inputs the
 * screen can send, `State` holds what is shown, and `Effect` holds one-off outputs such as
 * snackbars, the scanner and navigation.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.consignmentsList.Geo
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

object ConsignmentsListContract {

    /**
     * Fields without defaults (`isLoading`, `searchConLoading`, `consList`,
     * `currentSheetTimeWindows`, `error`, `userEnableState`) must be passed on every construction.
     * A fresh state starts with empty search text, the create-consignment button shown,
     * `PICKUP_SHEET` selected and no time window chosen. Because `selectedTimeDiffs` is a `Set`,
     * each time difference can appear in it at most once.
     */
    data class State(
        val isLoading: Boolean,
        val searchbarText: String = "",
        val searchConLoading: Boolean,
        val consList: List<ConModel>,
        val currentSheetTimeWindows: List<TimeWindowModel>,
        val currentSheetTimeDifferences: List<TimeDifferenceModel> = listOf(),
        val selectWindowTimeVisible: Boolean = false,
        val error: String,
        val createConVisible: Boolean = true,
        val createManifestVisible: Boolean = false,
        val groupDeliveryVisible: Boolean = false,
        val userEnableState: UserEnableSwitchState,
        val selectedConsignmentType: ConsignmentType = ConsignmentType.PICKUP_SHEET,
        val selectedTimeWindowModel: TimeWindowModel? = null,
        val selectedTimeDiffs: Set<TimeDifferenceModel> = setOf(),
    ) : ViewState

    /**
     * Nested inside `State` and kept separate from the screen's main `isLoading`, so the switch
     * can load on its own. By default the switch is off with an empty message.
     */
    data class UserEnableSwitchState(
        val isLoading: Boolean,
        val message: String = "",
        val enable: Boolean = false,
    )

    /**
     * Data objects carry no payload. Data classes carry the value the event needs, such as a
     * barcode, query, tab number or phone number.
     */
    sealed class Event : ViewEvent {
        data object StartLocationService : Event()
        data object StopLocationService : Event()
        data object OnInitScreen : Event()
        data object OnOpenBarcodeScanner : Event()
        data class OnBarcodeCaptured(val barcode: String) : Event()
        data class OnSwitchEnableDisable(val enable: Boolean) : Event()
        data class OnConsignmentsOrderChange(val list: List<ConModel>) : Event()
        data class OnChangeTimeWindow(val timeWindow: TimeWindowModel) : Event()
        data class OnSearchConQueryChange(val query: String) : Event()
        data class FetchConsList(val tabNumber: Int) : Event()
        data class ToggleTimeDifference(val diff: TimeDifferenceModel) : Event()
        data object OnTabChange : Event()
        data object OnSearchBarcodeIcon : Event()
        data object OnNavigateToMap : Event()

        data class OnLocationIconClick(
            val geo: Geo,
        ) : Event()

        data class OnPhoneIconClick(
            val phoneNumber: String,
        ) : Event()

        data class OnConsignmentSelect(val consignment: String) : Event()
        data object OnGroupDeliveryBtnClick : Event()
        data object OnManifestBtnClick : Event()
        data object OnCreateConBtnClick : Event()
    }

    /**
     * Because `onActionClick` is a lambda, two otherwise equal `ShowSnackBar` values compare equal
     * only if they hold the same function instance. With no arguments, the snackbar is an Error
     * type with no action.
     */
    sealed class Effect : ViewSideEffect {
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val onActionClick: (() -> Unit)? = null,
        ) : Effect()

        data object ShowBarcodeScanner : Effect()

        /**
         * Grouping the screen changes under this sealed subtype lets a handler match every
         * navigation with a single branch.
         */
        sealed class NavigationEffect : Effect() {

            /**
             * Passes plain `Int` ids instead of models. `selectedTimeWindowId` is null when
             * `State.selectedTimeWindowModel` is null, and the id sets cannot hold duplicates.
             */
            data class NavigateToRunsheetMapScreen(
                val runsheetList: List<ConModel>,
                val consignmentTypeId: Int,
                val selectedTimeWindowId: Int?,
                val selectedTimeDiffs: Set<Int>,
                val availableTimeWindowId: Set<Int>,
                val availableTimeDiffsId: Set<Int>,
            ) : NavigationEffect()

            data class NavigateToManifestScreen(
                val selectedFromScanner: Boolean,
            ) : NavigationEffect()

            data class NavigateToGroupDeliveryScreen(
                val cn: String,
            ) : NavigationEffect()

            data object NavigateToCreateConsignmentScreen : NavigationEffect()

            data class NavigateToConsignmentDetailScreen(
                val cn: String,
            ) : NavigationEffect()

        }

    }

}
