/*
 * Drives the consignments list screen by turning UI events into state updates and one-off effects
 * through the base view model's setState and setEffect. Three fields hold the data that filtering
 * reads: the unfiltered sheet list, all time windows and all time differences. Picking a tab
 * resolves a consignment type, keeps only that type's time windows, stores them and starts a fetch
 * whose emissions go to handleConsResource. filterCons then narrows the sheet list by search text,
 * the selected window and the selected time differences. It reads all three from viewState, so
 * every handler here updates state first and filters afterwards.
 */
package veldetra.app.presentation.screens.main.consignments.consList

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import veldetra.app.domain.infrastructure.Resource
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.consignmentsList.TimeDiffObject
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceListModel
import veldetra.app.domain.model.util.timeDifference.TimeDifferenceModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowListModel
import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import veldetra.app.domain.usecase.FetchUserMainInfoUseCase
import veldetra.app.domain.usecase.UpdateUserMainInfoUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentDetail.FetchCnUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentList.FetchAndSortConsUseCase
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase
import veldetra.app.domain.usecase.home.other.DisableEnableUserUseCase
import veldetra.app.domain.usecase.login.RefreshTokenUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase
import veldetra.app.domain.usecase.util.permission.RequestPermissionFirstTimeUseCase
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.base.BaseAndroidViewModel
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendCallIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendLocationIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.getNearestTimeWindow
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.service.SyncLocationService
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Hilt builds this view model with the application context and the use cases. The internal members
 * are read by state and effect builders such as SetAllTimeDifferencesState and
 * DisableEnableUserRetryEffect, which receive this instance.
 */
@HiltViewModel
class ConsignmentsListVm @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    internal val fetchUserMainInfoUseCase: FetchUserMainInfoUseCase,
    private val fetchInfrastructureLocalDataUseCase: FetchInfrastructureLocalDataUseCase,
    private val updateUserMainInfoUseCase: UpdateUserMainInfoUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val fetchAndSortConsUseCase: FetchAndSortConsUseCase,
    private val fetchCnUseCase: FetchCnUseCase,
    private val requestPermissionFirstTimeUseCase: RequestPermissionFirstTimeUseCase,
    private val disableEnableUserUseCase: DisableEnableUserUseCase,
    private val fetchLocationUseCase: FetchLocationUseCase,
    internal val sortedConsUseCase: SortedConsUseCase,
    internal val errorMessageMapper: ErrorMessageMapper,
    internal val fetchStringResource: FetchStringResource
) : BaseAndroidViewModel<ConsignmentsListContract.State, ConsignmentsListContract.Event, ConsignmentsListContract.Effect>(
    applicationContext
) {

    /**
     * Loaded once by the init coroutine. Until then it is empty, so a FetchConsList handled before
     * the load finishes offers no time windows for the tab.
     */
    private var allTimeWindows: TimeWindowListModel = TimeWindowListModel(emptyList())
    /**
     * Loaded in init together with the time windows; filterTimeDiffs picks the available time
     * differences from it.
     */
    internal var allTimeDifferences: TimeDifferenceListModel = TimeDifferenceListModel(emptyList())
    /**
     * The unfiltered consignments of the current sheet. filterCons narrows it, and map navigation
     * passes it whole. While it is empty, filtering always yields an empty list.
     */
    internal var currentSheetConsList: List<ConModel> = emptyList()

    init {
        Log.d("ConsListVm", "init block launched first")
        Log.d(
            "ConsListVm",
            "fetchUserMainInfoUseCase created with hashcode: $fetchUserMainInfoUseCase and user no is : ${fetchUserMainInfoUseCase().userNo}"
        )

        // Runs on the IO dispatcher after a 500 ms delay, so the synchronous setState further down
        // in init is applied first. Both lists are written from this background coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            delay(500)
            allTimeWindows = fetchInfrastructureLocalDataUseCase.fetchTimeWindowList()
            allTimeDifferences = fetchInfrastructureLocalDataUseCase.fetchTimeDifferenceList()

            Log.d("timeDifference", "timeDifferences : $allTimeDifferences")
            setState(SetAllTimeDifferencesState(this@ConsignmentsListVm))
            // Filters again now that the lists are loaded, so any selection already in state is
            // applied to the current sheet.
            filterCons()
        }
        // Runs right away, before the delayed coroutine above resumes. The switch starts
        // not loading and shows the stored enable flag.
        setState {
            copy(
                userEnableState = ConsignmentsListContract.UserEnableSwitchState(
                    isLoading = false,
                    enable = fetchUserMainInfoUseCase().isUserEnable
                )
            )
        }
    }

    /**
     * From API 26 a service started from the background must go through startForegroundService,
     * and it must then promote itself with startForeground soon after. Older versions use a plain
     * startService.
     */
    private fun startSyncLocationService() {
        val serviceIntent = Intent(applicationContext, SyncLocationService::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.startForegroundService(serviceIntent)
        } else {
            applicationContext.startService(serviceIntent)
        }
    }

    /**
     * Builds an intent for the same component as the start path. stopService simply returns false
     * when the service is not running.
     */
    private fun stopSyncLocationService() {
        val serviceIntent = Intent(applicationContext, SyncLocationService::class.java)
        applicationContext.stopService(serviceIntent)
    }

    /**
     * Collects the use case's Resource flow in viewModelScope, so the collection ends when the
     * view model is cleared. Each toggle starts a new collection, and earlier ones are not
     * cancelled.
     */
    fun disableEnableUser(enable: Boolean) {
        disableEnableUserUseCase(
            userNo = fetchUserMainInfoUseCase().userNo,
            enable = enable
        ).onEach { disableUserResponse ->
            when (disableUserResponse) {
                is Resource.Error -> {
                    // Handle the error case here
                    val error = disableUserResponse.exception
                    setState(DisableEnableUserDisabledState(this))
                    val message = errorMessageMapper.mapErrorToMessage(error)
                    // Retry repeats the call with the same requested value.
                    setEffect(
                        DisableEnableUserRetryEffect(
                            snackBarMessage = message,
                            vm = this,
                            enable = enable
                        )
                    )
                }

                is Resource.Loading -> {
                    // Handle the loading state
                    setState(DisableEnableUserEnabledState(this))
                }

                is Resource.Success -> {
                    // Handle the success case here
                    val response = disableUserResponse.data

                    // The stored user info changes only when the server reports success, so the
                    // locally stored flag follows the server. A false result instead emits an
                    // error effect and sets the result state with the requested value.
                    if (response.result) {
                        // Reads the stored info again at this point and copies it, so only
                        // isUserEnable changes and the other fields keep their current values.
                        val existingUserInfo = fetchUserMainInfoUseCase()
                        updateUserMainInfoUseCase(
                            existingUserInfo.copy(
                                isUserEnable = enable
                            )
                        )
                        setState(DisableEnableUserPendingState(enable))

                    } else {
                        setEffect(DisableEnableUserErrorEffect(response))
                        setState(DisableEnableUserResultState(response, enable))
                    }
                }
            }
        }.launchIn(viewModelScope)

    }

    /**
     * Refreshes the token and uses the returned user to set the switch state. Loading and error
     * emissions are ignored.
     */
    private fun fetchUser() {
        refreshTokenUseCase()
            .onEach { userResponse ->
                when (userResponse) {
                    is Resource.Success -> {
                        val user = userResponse.data.user!!
                        setState(SetUserEnableSwitchState(user))
                    }

                    else -> {}
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Starts with no type-specific data and the switch off and not loading. Init then replaces the
     * switch with the stored enable flag.
     */
    override fun setInitialState() = ConsignmentsListContract.State(
        isLoading = false,
        searchConLoading = false,
        consList = emptyList(),
        error = "",
        currentSheetTimeDifferences = emptyList(),
        currentSheetTimeWindows = emptyList(),
        searchbarText = "",
        userEnableState = ConsignmentsListContract.UserEnableSwitchState(
            false,
            enable = false
        ),
        selectedTimeWindowModel = null
    )

    /**
     * Dispatches each screen event. Navigation branches emit their effect and then call clearData.
     */
    override fun handleEvents(event: ConsignmentsListContract.Event) {
        when (event) {
            is ConsignmentsListContract.Event.OnChangeTimeWindow -> {
                // The new window goes into state before filterCons runs, because filterCons reads
                // the selection from viewState.
                setState(ConsignmentsListVmHandleEvents16(event))
                filterCons()
            }

            is ConsignmentsListContract.Event.OnConsignmentSelect -> {
                setEffect { ConsignmentsListContract.Effect.NavigationEffect.NavigateToConsignmentDetailScreen(event.consignment) }
                clearData()

            }

            is ConsignmentsListContract.Event.OnSwitchEnableDisable -> {
                disableEnableUser(event.enable)
            }

            is ConsignmentsListContract.Event.FetchConsList -> {
                setState(ConsignmentsListVmHandleEvents2)
                // Maps the tab index to a sheet type. For example, tab 2 gives RETURN_SHEET, and
                // any index outside 0 to 3 falls back to PICKUP_SHEET.
                val type = when (event.tabNumber) {
                    0 -> ConsignmentType.PICKUP_SHEET
                    1 -> ConsignmentType.RUNSHEET
                    2 -> ConsignmentType.RETURN_SHEET
                    3 -> ConsignmentType.NSD_SHEET
                    else -> ConsignmentType.PICKUP_SHEET
                }


                // Keeps only windows whose typeId matches the chosen type. With RUNSHEET, for
                // example, only windows carrying RUNSHEET's id remain.
                val availableTimeWindows = allTimeWindows.list.filter {
                    it.typeId == type.id
                }

                // ConsignmentsListVmHandleEvents3 is applied only on a real type change, so
                // tapping the current tab again skips it.
                if (type != viewState.value.selectedConsignmentType) {
                    setState(ConsignmentsListVmHandleEvents3)
                }
                setState(
                    ConsignmentsListVmHandleEvents4(
                        availableTimeWindows,
                        type
                    )
                )
                // Placed after ConsignmentsListVmHandleEvents4, which receives the new type, because getCons reads
                // selectedConsignmentType from viewState.
                getCons()

                // Since API 26, getRunningServices returns only the caller's own services to
                // ordinary apps. The count of matching services is only logged and does not affect
                // state.
                val activityManager =
                    applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val serviceName = "veldetra.app.presentation.util.service.SyncLocationService"
                val runningServices = activityManager.getRunningServices(Integer.MAX_VALUE)

                // Filter the list of running services to find services that match the given class name
                val matchingServices = runningServices.filter {
                    it.service.className == serviceName
                }

                Log.d(
                    "serviceTest",
                    "the number of SyncLocation service running is : ${matchingServices.size}"
                )
            }

            is ConsignmentsListContract.Event.StartLocationService -> {
                // Starts the foreground service and the use case's location updates.
                // StopLocationService stops only the service and calls nothing on
                // fetchLocationUseCase.
                startSyncLocationService()
                fetchLocationUseCase.startLocationUpdates()
            }

            is ConsignmentsListContract.Event.StopLocationService -> {
                stopSyncLocationService()
            }

            is ConsignmentsListContract.Event.OnPhoneIconClick ->
                sendCallIntent(applicationContext, event.phoneNumber)

            is ConsignmentsListContract.Event.OnLocationIconClick -> {
                sendLocationIntent(applicationContext, event.geo)
            }

            ConsignmentsListContract.Event.OnCreateConBtnClick -> {
                setEffect(NavigateToCreateConsignmentLambda)
                clearData()
            }

            is ConsignmentsListContract.Event.OnSearchConQueryChange -> {
                setState(ConsignmentsListVmHandleEvents15(event.query))
                filterCons()
            }

            ConsignmentsListContract.Event.OnOpenBarcodeScanner -> {
                // The barcode scanner is only opened on the pickup sheet. Other sheets get
                // a snackbar saying so instead.
                if (viewState.value.selectedConsignmentType == ConsignmentType.PICKUP_SHEET) {
                    setEffect(ShowBarcodeScannerLambda)
                    clearData()
                } else {
                    setEffect {
                        ConsignmentsListContract.Effect.ShowSnackBar(
                            message = fetchStringResource.idToMessage(R.string.barcodeScanPickupSheetOnly),
                            snackBarType = SnackBarType.Error
                        )
                    }
                }
            }

            ConsignmentsListContract.Event.OnManifestBtnClick -> {
                setEffect(NavigateToManifestScreenFalseLambda)
                clearData()
            }

            // fetchUser runs asynchronously, but button visibility is set at once from the stored
            // user info. The check is an exact, case-sensitive comparison: "Driver" hides both
            // buttons, while any other value, "driver" included, shows them.
            ConsignmentsListContract.Event.OnInitScreen -> {
                fetchUser()
                // Manifest and group delivery are offered to every access level but "Driver".
                val isNotDriver = fetchUserMainInfoUseCase().accessLevel != "Driver"
                setState {
                    copy(
                        createManifestVisible = isNotDriver,
                        groupDeliveryVisible = isNotDriver
                    )
                }
            }

            is ConsignmentsListContract.Event.OnConsignmentsOrderChange -> {
                // The event's list is already in the new order. The log pairs each consignment
                // number with its sorting number.
                val newConsignmentsOrder = event.list

                val y =
                    newConsignmentsOrder.map { "${it.consignmentNo}  ->  ${it.sortingNumber}  " }

                Log.d("sortTest", y.toString())

                // Stores the new order on the IO dispatcher through withContext, so the main
                // thread is not blocked. No state changes here.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        insertSortedConsOnOrderChange(event)
                    }
                }
            }

            // Fetches by the current search bar text, the same value the barcode path sets before
            // it calls fetchCon.
            ConsignmentsListContract.Event.OnSearchBarcodeIcon -> {
                fetchCon()
            }

            is ConsignmentsListContract.Event.OnNavigateToMap -> {
                // Passes the unfiltered sheet list along with the selection and availability as
                // sets of ids. selectedTimeWindowId is null when no window is selected.
                setEffect {
                    ConsignmentsListContract.Effect.NavigationEffect.NavigateToRunsheetMapScreen(
                        runsheetList = currentSheetConsList,
                        consignmentTypeId = viewState.value.selectedConsignmentType.id,
                        selectedTimeWindowId = viewState.value.selectedTimeWindowModel?.id,
                        selectedTimeDiffs = viewState.value.selectedTimeDiffs.map { it.id }
                            .toSet(),
                        availableTimeWindowId = viewState.value.currentSheetTimeWindows.map { it.id }
                            .toSet(),
                        availableTimeDiffsId = viewState.value.currentSheetTimeDifferences.map { it.id }
                            .toSet()
                    )
                }
                clearData()
            }

            ConsignmentsListContract.Event.OnTabChange -> {
                setState(ConsignmentsListVmHandleEvents13)
            }

            ConsignmentsListContract.Event.OnGroupDeliveryBtnClick -> {
                setEffect(ConsignmentsListVmHandleEvents14)
                clearData()
            }

            is ConsignmentsListContract.Event.OnBarcodeCaptured -> {
                // The scanned barcode becomes the query, and then the local list is filtered and
                // the remote lookup runs. Both read searchbarText, so the state update must come
                // first.
                setState(SetQueryStateLambda((event.barcode)))
                filterCons()
                fetchCon()
            }

            is ConsignmentsListContract.Event.ToggleTimeDifference -> {
                val diff = event.diff
                // Toggles membership. For example, with {A} selected, toggling A leaves {} and
                // toggling B gives {A, B}. An empty set turns the time difference filter off in
                // filterCons.
                val newSelectedDiffs = if (diff in viewState.value.selectedTimeDiffs) {
                    viewState.value.selectedTimeDiffs - diff
                } else {
                    viewState.value.selectedTimeDiffs + diff
                }
                setState(ConsignmentsListVmHandleEvents17(newSelectedDiffs))
                filterCons()
            }
        }
    }

    /**
     * A consignment passes only if all three conditions hold. With search "12", window id 3 and
     * selected diffs {id 2}, a consignment numbered "A120" with timeWindowId 3 and timeDiffId 2
     * passes, but timeDiffId 5 fails. Empty search text matches every consignment, because
     * contains("") is true, and a null window matches any window.
     */
    fun filterCons() {
        val searchText = viewState.value.searchbarText
        val selectedTimeWindow = viewState.value.selectedTimeWindowModel
        val selectedDiffs = viewState.value.selectedTimeDiffs

        val filteredCons = currentSheetConsList.filter {
            (it.consignmentNo.contains(searchText) || it.reference.contains(searchText)) &&
                    (selectedTimeWindow == null || it.timeWindowId == selectedTimeWindow.id) &&
                    (selectedDiffs.isEmpty() || selectedDiffs.any { diff -> diff.id == it.timeDiffId })
        }

        Log.d(
            "filterCons",
            "currentSheetList: ${currentSheetConsList.map { it.consignmentNo }},tws: ${
                currentSheetConsList.map { it.timeWindowId }
            } selectedTimeWindow:${selectedTimeWindow?.id}  filtered : ${filteredCons.map { it.consignmentNo }}"
        )

        setState(FilterConsState(filteredCons, this))
    }

    /**
     * Collects the fetch flow on IO until it completes and hands each emission to
     * handleFetchConResource. Each call starts its own collection, and earlier ones keep running.
     */
    private fun fetchCon() {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d("bugTest", "OnSearchBarcodeIc called")
            fetchCnUseCase(viewState.value.searchbarText)
                .onEach { fetchedCon ->
                    handleFetchConResource(fetchedCon)
                }
                .collect()
        }
    }

    /** The sheet fetch under way: a newer one (another tab) replaces it, so no sheet's answer lands under another tab. */
    private var consJob: Job? = null

    /**
     * Cancels the previous sheet fetch before starting the next, so only the latest type's results
     * reach handleConsResource. The type is read from viewState when this coroutine runs on
     * viewModelScope's main dispatcher.
     */
    fun getCons() {
        viewModelScope.launch() {
            consJob?.cancel()
            consJob = fetchAndSortConsUseCase(viewState.value.selectedConsignmentType)
                .onEach { fetchedCon ->
                    handleConsResource(fetchedCon)
                }
                .launchIn(viewModelScope)
        }
    }

    /**
     * Works out the windows and time differences available for a sheet, fills in defaults when
     * nothing is selected, and corrects the selections it was given. It refilters only when those
     * corrections differ from the arguments.
     */
    fun filterTimeDiffs(
        availableTimeDiffs: TimeDiffObject,
        consignmentType: ConsignmentType,
        selectedTimeWindow: TimeWindowModel?,
        selectedTimeDiff: Set<TimeDifferenceModel>?,
    ) {
        val allTimeWindows = allTimeWindows.list
        val allTimeDiffs = allTimeDifferences.list
        val neededTimeWindowIds = availableTimeDiffs.timeWindowGroups
        val neededTimeDiffIds = availableTimeDiffs.timeDiffGroups

        // For example, with window groups {1, 4} and a type whose id is 2, only windows with id 1
        // or 4 and typeId 2 remain.
        val currentTimeWindowsList = allTimeWindows
            .filter { it.id in neededTimeWindowIds }
            .filter { it.typeId == consignmentType.id }

        // Time differences are narrowed by id only, without a type check.
        val currentTimeDiffList = allTimeDiffs.filter { it.id in neededTimeDiffIds }

        // --- 1. Default Selection Logic ---

        // If no time differences are currently selected, automatically select a default:
        // the one with ID 2, or else the first in the list.
        if (viewState.value.selectedTimeDiffs.isEmpty() && currentTimeDiffList.isNotEmpty()) {
            val pooyaModel = currentTimeDiffList.find { it.id == 2 }
            val defaultToSelect = pooyaModel ?: currentTimeDiffList.first()

            // This default goes straight into state. Step 2 below still works from the
            // selectedTimeDiff argument, not from this state.
            setState(ConsignmentsListVmFilterTimeDiffs1(defaultToSelect))
        }


        // If no time window is currently selected, default to the nearest one.
        if (viewState.value.selectedTimeWindowModel == null) {
            setState(ConsignmentsListVmFilterTimeDiffs2(currentTimeWindowsList))
        }

        // --- 2. Determine the Final "Correct" State ---

        val newSelectedTimeWindow = selectedTimeWindow
            ?.takeIf { sw -> currentTimeWindowsList.any { it.id == sw.id } } // Is the stored one still valid?
            ?: getNearestTimeWindow(currentTimeWindowsList)                 // If not, find a new valid one.

        // The same logic for the time difference.
        val newSelectedTimeDifferences = selectedTimeDiff
            ?.intersect(currentTimeDiffList)                    // Keep only the ones that are still valid.
            ?.takeIf { it.isNotEmpty() }                         // If there are any left, we're good.
            ?: (currentTimeDiffList.find { td -> td.id == 2 } ?: currentTimeDiffList.firstOrNull())?.let {
                // If the passed set shares nothing with the current list, or is null, the fallback
                // applies: ID 2, else the first entry, else an empty set. For example, a passed
                // {X} where X is absent from the list falls back this way.
                setOf(
                    it
                )
            } ?: emptySet() // Otherwise, find a default.


        // --- 3. Update State with the Final Values ---

        setState(
            ConsignmentsListVmFilterTimeDiffs3(
                newAvailableTimeWindows = currentTimeWindowsList,
                newAvailableTimeDiffs = currentTimeDiffList,
                newSelectedTimeWindow = newSelectedTimeWindow,
                newSelectedTimeDiff = newSelectedTimeDifferences
            )
        )


        // --- 4. Trigger Filtering ---

        // Check if the "correct" state is different from what was just passed in. If it is, filter again.
        if (newSelectedTimeDifferences != selectedTimeDiff || newSelectedTimeWindow != selectedTimeWindow) {
            // A null selectedTimeDiff never equals the computed set, which is never null, so a
            // null argument always leads to a refilter.
            filterCons()
        }
    }

    /**
     * Returns the stored flag for this permission string, used to tell whether the permission was
     * already requested once.
     */
    fun isPermissionRequestedBefore(
        permission: String,
    ): Boolean {
        return requestPermissionFirstTimeUseCase.fetchFirstTimePermissionRequest(permission)
    }

    /**
     * Stores true for the permission. No method here ever stores false.
     */
    fun setPermissionRequestedBefore(permission: String) {
        requestPermissionFirstTimeUseCase.saveFirstTimePermissionRequest(permission, true)
    }

    /**
     * Applies ClearDataState. The navigation branches in handleEvents call this right after
     * emitting their effect.
     */
    fun clearData() {
        setState(ClearDataState)
    }
}
