/*
 * Defines the manifest screen's events, state and effects, and the reducers that move its state.
 * Each reducer in the State companion is a function (State) -> State meant to be applied to the
 * current state, so every update is a copy rather than a mutation. Some reducers are plain copy
 * lambdas here, while others come from reducer classes such as ListsStateUpdate or
 * ExpectedConsLoaded. The flow runs from basic info (status, agent and driver), to consignments
 * checked into the table by number or barcode, to saving. Closing and editing basic info both pass
 * through a confirmation dialog first.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.domain.model.home.manifest.ExpectedConsListModel
import veldetra.app.domain.model.util.agent.AgentListModel
import veldetra.app.domain.model.util.agent.AgentModel
import veldetra.app.domain.model.util.driver.DriverListModel
import veldetra.app.domain.model.util.driver.DriverModel
import veldetra.app.domain.model.util.status.StatusListModel
import veldetra.app.domain.model.util.status.StatusModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.ViewEvent
import veldetra.app.presentation.screens.base.ViewSideEffect
import veldetra.app.presentation.screens.base.ViewState

/**
 * Has a public constructor, but it only serves as a namespace for the nested types.
 */
class ManifestContract {

    sealed class Event : ViewEvent {
        /**
         * The screen sizes are worked out from configuration when the screen opens.
         */
        data class OnInitScreen(
            val isNavigatedFromScanner: Boolean,
            val configuration: Configuration = Configuration()
        ) : Event() {
            /**
             * These holders are body properties. Data-class equals and copy therefore ignore them,
             * so two events with equal constructor values compare equal while holding separate
             * states.
             */
            val widthSp: MutableState<TextUnit> = mutableStateOf(0.sp)
            val heightDp: MutableState<Dp> = mutableStateOf(0.dp)
            val staticHeightDp: MutableState<Dp> = mutableStateOf(0.dp)
            val dynamicHeightDp: MutableState<Dp> = mutableStateOf(0.dp)
            /**
             * Only screenHeightDp is seeded from the configuration at construction; the other
             * sizes start at zero.
             */
            val screenHeightDp: MutableState<Dp> = mutableStateOf(configuration.screenHeightDp.dp)
            val fontSize: MutableState<TextUnit> = mutableStateOf(0.sp)
            val textGap: MutableState<Dp> = mutableStateOf(0.dp)
        }

        object OnBackBtnClick : Event()
        data class OnConsignmentValueChange(val value: String) : Event() {
            /**
             * con is an alias of value.
             */
            val con: String get() = value
        }
        data class OnSearchConsignment(val consignmentNumber: String) : Event()
        data class OnBarcodeCaptured(val barcode: String) : Event()
        object OnCancelBtnClick : Event()
        object OnScannerIconClick : Event()
        object OnCloseScanner : Event()
        data class OnSelectStatus(val status: StatusModel) : Event()
        data class OnSelectAgent(val agent: AgentModel) : Event()
        data class OnSelectDriver(val driver: DriverModel) : Event()
        object OnCreateManifestBtnClick : Event()
        object OnSubmitBasicInfoBtnClick : Event()
        object OnEditBasicInfoBtnClick : Event()
        /**
         * PreviewAddConMessage sends this once its 3000 ms display interval ends.
         */
        object OnBarcodeMessageIntervalFinish : Event()

        sealed class ConsTableEvents : Event() {
            data class OnConsHeaderSelect(val tab: ManifestVm.SelectedTab) : ConsTableEvents()
        }

        sealed class CloseScreenDialogEvents : Event() {
            object OnCancel : CloseScreenDialogEvents()
            object OnDismiss : CloseScreenDialogEvents()
            object OnSubmit : CloseScreenDialogEvents()
        }

        sealed class EditBasicInfoDialogEvents : Event() {
            object OnCancel : EditBasicInfoDialogEvents()
            object OnDismiss : EditBasicInfoDialogEvents()
            object OnSubmit : EditBasicInfoDialogEvents()
        }
    }

    /**
     * The defaults show the basic info form with its fields not editable, nothing selected, all
     * lists empty and no dialog open.
     */
    data class State(
        val inputConsignmentNumber: String = "",
        val barcodeMessageState: BarcodeMessageState = BarcodeMessageState(),
        val consTableState: ConsTableState = ConsTableState(),
        val isAddingCon: Boolean = false,
        val selectedStatus: StatusModel? = null,
        val selectedAgent: AgentModel? = null,
        val selectedDriver: DriverModel? = null,
        val showBarcodeScanner: Boolean = false,
        val showBasicInfoForm: Boolean = true,
        val showCloseScreenDialog: Boolean = false,
        val showEditBasicInfoDialog: Boolean = false,
        val areFieldsEditable: Boolean = false,
        val isLoading: Boolean = false,
        val statusesList: List<StatusModel> = emptyList(),
        val agentsList: List<AgentModel> = emptyList(),
        val driverList: List<DriverModel> = emptyList(),
        val isAlterSuccess: Boolean = false,
        val isPrimaryFlagSet: Boolean = false,
        val isSecondaryFlagSet: Boolean = false,
        val isNotInitialFetch: Boolean = false,
        val isInError: Boolean = false,
    ) : ViewState {

        /** Status, agent and driver are all chosen. */
        val basicInformationFilled: Boolean
            get() = selectedStatus != null && selectedAgent != null && selectedDriver != null

        /** The message shown over the table for the last checked barcode. */
        data class BarcodeMessageState(
            val inputBarcode: String = "",
            val barcodeMessage: String = "",
            val isError: Boolean = false,
            val showMessage: Boolean = false
        )

        /**
         * copy() passes the same list objects on, so an in-place change shows in every state copy
         * that shares them. The table starts on ALL_CONS.
         */
        data class ConsTableState(
            val expectedCons: MutableList<String> = mutableListOf(),
            val approvedCons: MutableList<String> = mutableListOf(),
            val failedCons: MutableList<String> = mutableListOf(),
            val selectedTab: ManifestVm.SelectedTab = ManifestVm.SelectedTab.ALL_CONS,
            val isLoading: Boolean = false
        )

        companion object {
            /**
             * Returns the reducer, built by ListsStateUpdate, that fills the status, agent and
             * driver lists from the fetched models.
             */
            fun vmInitState(
                statusList: StatusListModel,
                agentList: AgentListModel,
                driverList: DriverListModel
            ): (State) -> State = ListsStateUpdate(statusList, agentList, driverList)

            /**
             * Back does not leave at once. It opens the close dialog, and only that dialog's
             * submit yields onSubmitCloseEffect.
             */
            val onBackBtnClickState: (State) -> State = { it.copy(showCloseScreenDialog = true) }

            fun onConsignmentValueChangeState(value: String): (State) -> State =
                { it.copy(inputConsignmentNumber = value) }

            /**
             * A scanned barcode fills the input as if it were typed, and closes the scanner in the
             * same copy.
             */
            fun onBarcodeCapturedState(barcode: String): (State) -> State =
                { it.copy(inputConsignmentNumber = barcode, showBarcodeScanner = false) }

            val onCancelBtnClickState: (State) -> State = { it.copy(inputConsignmentNumber = "") }
            val onScannerIconClickState: (State) -> State = { it.copy(showBarcodeScanner = true) }
            val onCloseScannerState: (State) -> State = { it.copy(showBarcodeScanner = false) }

            /**
             * Wraps the choice in an OnSelectStatus event and hands it to
             * ManifestVmSelectStatusState, which builds the reducer. The agent and driver reducers
             * follow the same pattern.
             */
            fun onSelectStatusState(status: StatusModel): (State) -> State =
                ManifestVmSelectStatusState(Event.OnSelectStatus(status))

            fun onSelectAgentState(agent: AgentModel): (State) -> State =
                ManifestVmSelectAgentState(Event.OnSelectAgent(agent))

            fun onSelectDriverState(driver: DriverModel): (State) -> State =
                ManifestVmSelectDriverState(Event.OnSelectDriver(driver))

            /**
             * Only the tab changes; the three consignment lists are kept as they are.
             */
            fun onConsHeaderSelectState(tab: ManifestVm.SelectedTab): (State) -> State =
                { it.copy(consTableState = it.consTableState.copy(selectedTab = tab)) }

            /**
             * Hiding the form starts the consignment step. Editing again goes through
             * onEditBasicInfoEmptyState or onEditBasicInfoState.
             */
            val onSubmitBasicInfoState: (State) -> State =
                { it.copy(showBasicInfoForm = false, areFieldsEditable = true) }

            /** Nothing approved yet: the form opens again at once. */
            val onEditBasicInfoEmptyState: (State) -> State = { it.copy(showBasicInfoForm = true) }

            /** Approved consignments would be lost: ask first. */
            val onEditBasicInfoState: (State) -> State = { it.copy(showEditBasicInfoDialog = true) }

            /**
             * Cancel and dismiss close both dialogs in the same way; only submit differs.
             */
            val onCancelCloseState: (State) -> State = { it.copy(showCloseScreenDialog = false) }
            val onDismissCloseState: (State) -> State = { it.copy(showCloseScreenDialog = false) }
            val onCancelEditBasicInfoState: (State) -> State = { it.copy(showEditBasicInfoDialog = false) }
            val onDismissEditBasicInfoState: (State) -> State = { it.copy(showEditBasicInfoDialog = false) }

            /** The checked consignments belong to the old status and agent, so the table starts over. */
            val onSubmitEditBasicInfoState: (State) -> State = {
                it.copy(
                    showEditBasicInfoDialog = false,
                    showBasicInfoForm = true,
                    consTableState = ConsTableState(),
                    barcodeMessageState = BarcodeMessageState()
                )
            }

            /**
             * Delegates to BarcodeMessageReducer with the message state it is given.
             */
            fun onBarcodeMessageIntervalFinishState(barcodeMessageState: BarcodeMessageState): (State) -> State =
                BarcodeMessageReducer(barcodeMessageState)

            /**
             * ExpectedConsLoaded builds the reducer from the fetched expected consignments.
             */
            fun onFetchExpectedConsState(model: ExpectedConsListModel): (State) -> State =
                ExpectedConsLoaded(model)

            /**
             * Saving uses fixed reducer objects: ManifestVmLoadingState at the start and
             * ManifestVmSuccessState at the end.
             */
            val saveManifestStartState: (State) -> State = ManifestVmLoadingState
            val saveManifestEndState: (State) -> State = ManifestVmSuccessState
            /**
             * Sets isAddingCon while a consignment is checked. None of the inline reducers here
             * clears it.
             */
            val addConStartState: (State) -> State = { it.copy(isAddingCon = true) }
        }
    }

    sealed class Effect : ViewSideEffect {
        sealed class NavigationEffect : Effect() {
            object NavigateBackToConsScreen : NavigationEffect()
        }

        /**
         * action is a lambda, so data-class equality compares it by reference.
         */
        data class ShowSnackBarMessage(
            val message: String,
            val type: SnackBarType,
            val actionLabel: String? = null,
            val action: (() -> Unit)? = null
        ) : Effect() {
            /**
             * snackBarType is an alias of type.
             */
            val snackBarType: SnackBarType get() = type
        }

        companion object {
            /**
             * Both are function values, not effects; invoking one yields the Effect to send.
             */
            val onSubmitCloseEffect: () -> Effect = NavigateBackEffect
            val onSaveManifestSuccessEffect: () -> Effect = ManifestVmNavigateBackEffect
        }
    }
}

/** The reducer objects of this screen: a function from the old state to the new one. */
typealias Reducer<S> = (S) -> S
/**
 * These top-level aliases let the reducer and effect classes name the manifest types without the
 * ManifestContract prefix.
 */
typealias State = ManifestContract.State
typealias Event = ManifestContract.Event
typealias Effect = ManifestContract.Effect
