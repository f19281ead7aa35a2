/*
 * Drives a screen that builds a manifest of consignments. It turns UI events into new screen state
 * or one-off effects, and talks to the manifest use case for the data. On start it loads the
 * status, agent and driver lists. The user then picks a status, an agent and a driver and submits
 * them, which loads the expected consignments for that agent and status. Scanned or typed barcodes
 * are checked locally first, then on the server. Saving sends the approved consignments. The
 * agent, status and driver must be chosen before fetching, checking or saving, because those calls
 * read them with non-null assertions.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import android.util.Log
import androidx.annotation.StringRes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.domain.model.util.agent.AgentModel
import veldetra.app.domain.model.util.driver.DriverModel
import veldetra.app.domain.model.util.status.StatusModel
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.home.manifest.ManifestUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.util.barcode.isBarcodeFormatCorrect
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A view model that Hilt injects; its state, events and effects come from ManifestContract through
 * BaseViewModel. The user use case is injected twice: userInfo below calls it once at
 * construction, while checkCn and saveManifest call userInfoUseCase again on each request.
 */
@HiltViewModel
class ManifestVm @Inject constructor(
    private val fetchInfrastructureLocalDataUseCase: FetchInfrastructureLocalDataUseCase,
    private val manifestUseCase: ManifestUseCase,
    private val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val userInfoUseCase: FetchUserMainInfoUseCase,
    internal val errorMessageMapper: ErrorMessageMapper,
    internal val fetchStringResource: FetchStringResource
) : BaseViewModel<ManifestContract.State, ManifestContract.Event, ManifestContract.Effect>() {

    internal val userInfo = fetchUserMainInfoUseCase()
    /**
     * checkCn starts a server check only while this is false, and sets it to true first. A second
     * barcode that arrives during a check therefore sends no request.
     */
    internal var isBarcodeProcessing = false

    /**
     * Loads the three lists in order, one after another, and publishes them in a single state
     * update. Until then the screen shows the default state from setInitialState.
     */
    init {
        viewModelScope.launch {
            val dashboardStatusList = fetchInfrastructureLocalDataUseCase.fetchStatusList()
            Log.d("data_test", "status list fetched")
            val agentList = fetchInfrastructureLocalDataUseCase.fetchAgentList()
            Log.d("data_test", "agent list fetched")
            val driverList = fetchInfrastructureLocalDataUseCase.fetchDriversList()
            Log.d("data_test", "driver list fetched")

            //test
            val fetchedStatusList = listOf(
                StatusModel(
                    "5",
                    "1000",
                    "نبود گیرنده"
                ),
                StatusModel(
                    "5",
                    "1000",
                    "نبود بار"
                ),
                StatusModel(
                    "5",
                    "1000",
                    " کنسلی"
                )
            )
            //test
            val fetchedAgentList = listOf(
                AgentModel(
                    "1",
                    "نماینده الف",
                    "Sample",
                    ".com",
                    "Tehran",
                    "500"
                ),
                AgentModel(
                    "1",
                    "نماینده ب",
                    "Sample",
                    ".com",
                    "Tehran",
                    "500"
                ),
                AgentModel(
                    "1",
                    "نماینده ب",
                    "Sample",
                    ".com",
                    "Tehran",
                    "500"
                )
            )
            //test
            val fetchedDriverList = listOf(
                DriverModel(
                    "1",
                    "راننده الف",
                    "Sample",
                    ".com",
                    "0"
                ),
                DriverModel(
                    "1",
                    "راننده ب",
                    "Sample",
                    ".com",
                    "0"
                ),
                DriverModel(
                    "1",
                    "راننده ج",
                    "Sample",
                    ".com",
                    "0"
                )
            )

            // Only the three lists from fetchInfrastructureLocalDataUseCase reach the state here.
            setState(ManifestContract.State.vmInitState(dashboardStatusList, agentList, driverList))
        }
    }

    /**
     * The default state the screen holds before the init coroutine replaces it with the loaded
     * lists.
     */
    override fun setInitialState(): ManifestContract.State {
        return ManifestContract.State()
    }

    override fun handleEvents(event: ManifestContract.Event) {
        when (event) {
            is ManifestContract.Event.OnBackBtnClick -> {
                setState(ManifestContract.State.onBackBtnClickState)
            }

            is ManifestContract.Event.OnConsignmentValueChange -> {
                setState(ManifestContract.State.onConsignmentValueChangeState(event.value))
            }

            is ManifestContract.Event.OnSearchConsignment -> {
                // Checks the text already held in state, not anything carried by the event, so
                // earlier OnConsignmentValueChange events decide what is searched.
                checkCn(viewState.value.inputConsignmentNumber)
            }

            is ManifestContract.Event.OnBarcodeCaptured -> {
                // The captured barcode goes into state before the check, so the field shows it
                // even if checkCn rejects it.
                setState(ManifestContract.State.onBarcodeCapturedState(event.barcode))
                checkCn(event.barcode)
            }

            ManifestContract.Event.OnCancelBtnClick -> {
                setState(ManifestContract.State.onCancelBtnClickState)
            }

            ManifestContract.Event.OnScannerIconClick -> {
                setState(ManifestContract.State.onScannerIconClickState)
            }

            ManifestContract.Event.OnCloseScanner -> {
                setState(ManifestContract.State.onCloseScannerState)
            }

            is ManifestContract.Event.OnSelectStatus -> {
                setState(ManifestContract.State.onSelectStatusState(event.status))
            }

            is ManifestContract.Event.OnSelectAgent -> {
                setState(ManifestContract.State.onSelectAgentState(event.agent))
            }

            is ManifestContract.Event.OnSelectDriver -> {
                setState(ManifestContract.State.onSelectDriverState(event.driver))
            }

            is ManifestContract.Event.ConsTableEvents -> {
                // Only header selection changes state; any other ConsTableEvents are ignored.
                if (event is ManifestContract.Event.ConsTableEvents.OnConsHeaderSelect) {
                    setState(ManifestContract.State.onConsHeaderSelectState(event.tab))
                }
            }

            ManifestContract.Event.OnCreateManifestBtnClick -> {
                saveManifest()
            }

            ManifestContract.Event.OnSubmitBasicInfoBtnClick -> {
                // State changes first, then the fetch starts. fetchExpectedCons reads the agent
                // and status chosen in that state.
                setState(ManifestContract.State.onSubmitBasicInfoState)
                fetchExpectedCons()
            }

            ManifestContract.Event.OnEditBasicInfoBtnClick -> {
                // Editing with nothing approved yet gets its own state; once consignments are
                // approved, the other edit state is used.
                if (viewState.value.consTableState.approvedCons.isEmpty()) {
                    setState(ManifestContract.State.onEditBasicInfoEmptyState)
                } else {
                    setState(ManifestContract.State.onEditBasicInfoState)
                }
            }

            is ManifestContract.Event.CloseScreenDialogEvents -> {
                when (event) {
                    ManifestContract.Event.CloseScreenDialogEvents.OnCancel -> {
                        setState(ManifestContract.State.onCancelCloseState)
                    }

                    ManifestContract.Event.CloseScreenDialogEvents.OnDismiss -> {
                        setState(ManifestContract.State.onDismissCloseState)
                    }

                    is ManifestContract.Event.CloseScreenDialogEvents.OnSubmit -> {
                        // Submitting the close dialog emits an effect instead of changing state,
                        // so the screen itself reacts to it once.
                        setEffect(ManifestContract.Effect.onSubmitCloseEffect)
                    }
                }
            }

            ManifestContract.Event.EditBasicInfoDialogEvents.OnCancel -> {
                setState(ManifestContract.State.onCancelEditBasicInfoState)
            }

            ManifestContract.Event.EditBasicInfoDialogEvents.OnDismiss -> {
                setState(ManifestContract.State.onDismissEditBasicInfoState)
            }

            ManifestContract.Event.EditBasicInfoDialogEvents.OnSubmit -> {
                setState(ManifestContract.State.onSubmitEditBasicInfoState)
            }

            is ManifestContract.Event.OnBarcodeMessageIntervalFinish -> {
                // Builds the next state from the current barcode message, so the rest of that
                // message is carried over.
                setState(
                    ManifestContract.State.onBarcodeMessageIntervalFinishState(
                        viewState.value.barcodeMessageState
                    )
                )
            }

            is ManifestContract.Event.OnInitScreen -> {
                // Derives layout sizes from the event's configuration. Example: with a screen 400
                // dp wide and 800 dp high, widthSp is 320.sp, heightDp is 640.dp, staticHeightDp
                // is 136.dp and fontSize is 7.sp.
                viewModelScope.launch {
                    with(receiver = event) {
                        widthSp.value = (configuration.screenWidthDp * 0.8f).sp
                        heightDp.value = (configuration.screenHeightDp * 0.8f).dp

                        staticHeightDp.value = (configuration.screenHeightDp * 0.17f).dp

                        // What is left after the main and static areas. If screenHeightDp holds
                        // 800.dp and the values above are 640.dp and 136.dp, this is 24.dp.
                        dynamicHeightDp.value =
                            screenHeightDp.value - (heightDp.value + staticHeightDp.value)

                        // Font size steps by width. 360 dp gives 5.sp, 361 to 600 dp gives 7.sp,
                        // and anything above 600 gives 9.sp.
                        fontSize.value = when (configuration.screenWidthDp) {
                            in 0..360 -> 5.sp

                            in 361..600 -> 7.sp

                            else -> 9.sp
                        }


                        textGap.value = 5.dp
                    }
                }
            }
        }
    }

    /**
     * Needs selectedAgent and selectedStatus to be set. The table shows its loader until the
     * list arrives; an error shows a snackbar whose Retry fetches again.
     */
    internal fun fetchExpectedCons() {
        viewModelScope.launch {
            // Both !! calls throw if the agent or status is still null, before any request is
            // made. Each Resource the flow emits is handled in turn.
            manifestUseCase.fetchExpectedData(
                viewState.value.selectedAgent!!.userNo,
                viewState.value.selectedStatus!!.id
            ).collect {
                when (it) {
                    is Resource.Error -> {
                        // On error the table goes back to its reset state before the error effect
                        // is emitted.
                        setState(FetchConsTableReset)
                        setEffect(FetchErrorEffect(this@ManifestVm, it.exception))
                    }

                    Resource.Loading -> {
                        // Shows the table loader until a Success or Error replaces it.
                        setState(FetchConsTableLoadingOn)
                    }

                    is Resource.Success -> {
                        setState(ManifestContract.State.onFetchExpectedConsState(it.data))
                    }
                }
            }
        }
    }

    private fun checkCn(barcode: String) {
        // Three gates in order: format, duplicate among the approved consignments, then the
        // server. Only a barcode that passes the first two reaches the network.
        if (!isBarcodeFormatCorrect(barcode)) {
            setState {
                copy(
                    barcodeMessageState = viewState.value.barcodeMessageState.copy(
                        inputBarcode = barcode,
                        barcodeMessage = fetchStringResource(R.string.wrongBarcodeFormat),
                        isError = true,
                        showMessage = true
                    )
                )
            }
            return
        }

        // Example: scanning a barcode that is already in approvedCons shows the duplicate message
        // and sends no request.
        if (viewState.value.consTableState.approvedCons.contains(barcode)) {
            setState {
                copy(
                    barcodeMessageState = viewState.value.barcodeMessageState.copy(
                        inputBarcode = barcode,
                        barcodeMessage = fetchStringResource(R.string.duplicateBarcode),
                        isError = true,
                        showMessage = true
                    )
                )
            }
            return
        }

        if (!isBarcodeProcessing) {
            isBarcodeProcessing = true
            viewModelScope.launch {
                // Sends the current user's number, the barcode, the chosen agent's userNo as
                // destination and the status id as mType. CheckCnCollector handles the results.
                manifestUseCase.checkCn(
                    fromUserNo = userInfoUseCase().userNo,
                    cn = barcode,
                    destination = viewState.value.selectedAgent!!.userNo,
                    mType = viewState.value.selectedStatus!!.id
                )
                    .collect(CheckCnCollector(this@ManifestVm))
            }
        }
    }

    internal fun saveManifest() {
        // The start state is set at once, before the request runs. That is why the Loading branch
        // below has nothing to do.
        setState(ManifestContract.State.saveManifestStartState)

        viewModelScope.launch {
            // Sends the approved consignments with the sender, the agent as next hop, the status
            // and the driver. The !! calls throw if the agent, status or driver is missing.
            manifestUseCase.saveManifest(
                cons = viewState.value.consTableState.approvedCons,
                fromUserNo = userInfoUseCase().userNo,
                nextHopUserNo = viewState.value.selectedAgent!!.userNo,
                mType = viewState.value.selectedStatus!!.id,
                driverNo = viewState.value.selectedDriver!!.userNo
            ).collect {
                when (it) {
                    is Resource.Error -> {
                        setState(ManifestContract.State.saveManifestEndState)
                        setEffect(ManifestVmErrorSnackBarEffect(this@ManifestVm, it.exception))
                    }

                    Resource.Loading -> {

                    }

                    is Resource.Success -> {
                        // The end state is set on both Error and Success, so the start state
                        // always ends once the request finishes.
                        setState(ManifestContract.State.saveManifestEndState)
                        // Comparing with true sends both false and null to the alert branch.
                        if (it.data.success == true) {
                            setEffect(ManifestContract.Effect.onSaveManifestSuccessEffect)
                        } else {
                            // The server's message is shown as a snackbar, not above the table.
                            throwAlert(it.data.message, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells the user why a barcode or the manifest was refused: over the table by default, or as a
     * snackbar.
     */
    private fun throwAlert(message: String, asSnackBar: Boolean = false) {
        if (asSnackBar)
            setEffect { ManifestContract.Effect.ShowSnackBarMessage(message, SnackBarType.Error) }
        else
            setState {
                // The table alert clears inputBarcode, so the message is not tied to any one
                // barcode.
                copy(
                    barcodeMessageState = barcodeMessageState.copy(
                        inputBarcode = "",
                        barcodeMessage = message,
                        isError = true,
                        showMessage = true
                    )
                )
            }
    }

    /**
     * Turns the exception into text with errorMessageMapper, then shows it the same way as a plain
     * message.
     */
    private fun throwAlert(exception: VeldetraException, asSnackBar: Boolean = false) =
        throwAlert(errorMessageMapper.mapErrorToMessage(exception), asSnackBar)

    /**
     * The consignment table's tabs. Each holds the string resource id for its label.
     */
    enum class SelectedTab(
        @StringRes
        val stringResId: Int
    ) {
        ALL_CONS(R.string.allCons),
        SUBMITTED_CONS(R.string.submittedCons),
        FAILED_CONS(R.string.failedCons)
    }

}
