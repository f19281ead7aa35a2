/*
 * Drives a map screen for one runsheet of consignments. It holds the sheet list, narrows it by a
 * selected time window and a set of time differences, keeps one selected con, and keeps a route
 * from the user's position to that con. Data comes in two ways: setInitialData passes in a ready
 * list, or fetchCons collects fetchAndSortConsUseCase. Both paths load the time window and time
 * difference lists, pick default selections, call filterCons and then initRoute. A loop started in
 * init refreshes the location every five seconds, and fetchInitialRoute waits for it before its
 * first fetchRoute; UI events arrive through handleEvents.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel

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
import veldetra.app.domain.usecase.gps.FetchRouteUseCase
import veldetra.app.domain.usecase.home.consignments.consignmentList.FetchAndSortConsUseCase
import veldetra.app.domain.usecase.home.consignments.sortedCons.SortedConsUseCase
import veldetra.app.domain.usecase.util.FetchLocationUseCase
import veldetra.app.domain.usecase.util.infrastructureData.FetchInfrastructureLocalDataUseCase
import veldetra.app.presentation.screens.base.BaseViewModel
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendCallIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.sendLocationIntent
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.getNearestTimeWindow
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.util.exception.ErrorMessageMapper
import veldetra.app.presentation.util.string.FetchStringResource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.neshan.common.model.LatLng

@HiltViewModel
class MapsRusnheetVM @Inject constructor(
    internal val sortedConsUseCase: SortedConsUseCase,
    private val fetchLocationUseCase: FetchLocationUseCase,
    private val fetchRouteUseCase: FetchRouteUseCase,
    private val fetchAndSortConsUseCase: FetchAndSortConsUseCase,
    private val fetchInfrastructureLocalDataUseCase: FetchInfrastructureLocalDataUseCase,
    internal val fetchStringResource : FetchStringResource,
    internal val errorMessageMapper: ErrorMessageMapper
) : BaseViewModel<MapsRunshhetContract.State, MapsRunshhetContract.Event, MapsRunshhetContract.Effect>() {
    /**
     * Loaded by fetchInfrastructureLocalDataUseCase before any filtering; as a lateinit field,
     * reading it before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var allTimeWindows: TimeWindowListModel
    /**
     * Same source and rule as allTimeWindows; filterTimeDiffs reads both.
     */
    private lateinit var allTimeDifferences: TimeDifferenceListModel
    /**
     * Holds the one running route request; fetchRoute cancels it before launching the next, so an
     * older request stops delivering results.
     */
    private var fetchRouteJob: Job? = null
    private var previousSelectedConSortingNumber: Int = 0
    /**
     * initRoute resets it to false, and fetchInitialRoute keeps polling only while it and
     * routingError are both false.
     */
    internal var routeAvailable = false
    /**
     * Unfiltered cons of the current sheet; filterCons derives filteredConsList from it.
     */
    internal var currentSheetConsList = listOf<ConModel>()

    init {
        // Starts the location polling as soon as the ViewModel is built, so currentLocation can
        // already be set by the time a route is wanted.
        updateUserLocation()
    }

    override fun setInitialState(): MapsRunshhetContract.State {
        return MapsRunshhetContract.State()
    }

    override fun handleEvents(event: MapsRunshhetContract.Event) {
        when (event) {
            is MapsRunshhetContract.Event.OnBackBtnClick -> {

            }

            // Opened without a sheet, or back from a detail that cleared it: the sheet is fetched.
            is MapsRunshhetContract.Event.OnInitScreen -> {
                if (currentSheetConsList.isEmpty())
                    // No runsheet is passed, so initiateScreen takes its fetch path with the
                    // consignment type already in state, and the empty id sets are not used there.
                    initiateScreen(null, viewState.value.consignmentType.id, null, setOf(), setOf(), setOf())
            }

            is MapsRunshhetContract.Event.OnConsignmentsOrderChange -> {
                val list = viewState.value.filteredConsList.toMutableList()
                // After the item moves, the sorting numbers of the moved range are handed out
                // again in position order. With A10, B20, C30, D40 and a move from 1 to 3, the
                // list becomes A10, C20, D30, B40. Both indices must be valid in
                // filteredConsList.
                val range = minOf(event.fromIndex, event.toIndex)..maxOf(event.fromIndex, event.toIndex)
                val numbers = range.map { list[it].sortingNumber }
                // removeAt shifts the later items down first, so inserting at toIndex puts the
                // item at exactly that final position.
                list.add(event.toIndex, list.removeAt(event.fromIndex))
                // Only items inside the range get new numbers; items outside keep theirs, so the
                // numbers still rise with position.
                range.forEachIndexed { i, index -> list[index].sortingNumber = numbers[i] }
                setState { orderChangeState(list) }

                // The new order is saved on the IO dispatcher after the state is updated, so the
                // screen does not wait for the save.
                viewModelScope.launch {
                    withContext(Dispatchers.IO) {
                        saveConsOrderIo(list)
                    }
                }
            }

            is MapsRunshhetContract.Event.OnOrderClick -> {
                setState { orderClickState(event) }

                Log.d("conItemTest", "con item set in VM :  " + viewState.value.selectedCon?.consignmentNo)
                // fetchRoute cancels any earlier route job before requesting the route to this
                // con.
                fetchRoute(event.con)
            }

            is MapsRunshhetContract.Event.OnMarkerClick -> {

                Log.d("OnMarkerClick", "con item set in VM :  " + viewState.value.selectedCon?.consignmentNo)

                // markerIndex is read as a position in filteredConsList; an index outside that
                // list throws IndexOutOfBoundsException.
                val con = viewState.value.filteredConsList[event.markerIndex]
                setState { markerClickState(con) }

                setEffect { markerClickEffect(event) }
                fetchRoute(con)
            }

            is MapsRunshhetContract.Event.OnOrderMobileClick -> {

                // The number called depends on the con's own isPickup flag: the sender's for a
                // pickup, the receiver's otherwise.
                if (event.con.isPickup)
                    sendCallIntent(event.context, event.con.sender.mobile)
                else
                    sendCallIntent(event.context, event.con.receiver.mobile)

            }

            is MapsRunshhetContract.Event.OnOrderLocationClick -> {

                // Same choice as the call button. fetchRoute instead chooses the point by the
                // sheet's consignment type.
                val geo =
                    if (event.con.isPickup) event.con.sender.geo else event.con.receiver.geo
                sendLocationIntent(event.context, geo)

            }

            MapsRunshhetContract.Event.OnOrderRerouteClick -> {
                setState { rerouteStartState }

                viewModelScope.launch {
                    // The route is requested one second after the reroute state is set. If
                    // selectedCon is null by then, no route is requested.
                    delay(1000)
                    fetchRoute(viewState.value.selectedCon)
                }
            }

            is MapsRunshhetContract.Event.OnOrderDetailClick -> {

                currentSheetConsList = listOf()

                val selectedCon = event.con
                val consignmentType = viewState.value.consignmentType
                val timeWindow = viewState.value.selectedTimeWindowModel
                val timeDiff = viewState.value.selectedTimeDiffs
                val availableTimeDiffs = viewState.value.currentSheetTimeDifferences
                val availableTimeWindows = viewState.value.currentSheetTimeWindows

                // Remembered so that fetchCons can reselect the same or a neighbouring con after a
                // reload: the con whose detail is opened. Until it is first set, the value
                // stays 0, so a refresh picks the first con with a positive sorting number.
                previousSelectedConSortingNumber = selectedCon.sortingNumber
                setState {
                    orderDetailState(
                        availableTimeWindows,
                        availableTimeDiffs,
                        consignmentType,
                        selectedCon,
                        timeWindow,
                        timeDiff
                    )
                }
                setEffect { orderDetailEffect(event) }
            }

            is MapsRunshhetContract.Event.OnChangeTimeWindow -> {

                // The selection is changed first so that filterCons reads the new time window.
                setState { timeWindowChangeState(event) }

                // Read after the state change. If the new filter drops this con, the first
                // remaining con is selected and routed to. If none remain, the empty-selection
                // state and effect are set.
                val selectedCon = viewState.value.selectedCon
                filterCons()
                val filteredList = viewState.value.filteredConsList

                if (selectedCon !in filteredList) {

                    if (filteredList.isNotEmpty()) {

                        // Select new con logic
                        val newCon = filteredList[0]
                        setState { timeWindowFirstConState(newCon) }
                        fetchRoute(newCon)
                    } else {
                        setState { emptySelectionState }
                        setEffect { emptySelectionEffect }
                    }
                }
            }

            is MapsRunshhetContract.Event.ToggleTimeDifference -> {

                // Toggling with {A} selected: B gives {A, B}, then A again gives {B}. An empty set
                // lets filterCons keep every time difference.
                val currentSelection = viewState.value.selectedTimeDiffs
                val newSelection =
                    if (event.diff in currentSelection)
                        currentSelection - event.diff
                    else
                        currentSelection + event.diff

                setState { timeDiffToggleState(newSelection) }

                val selectedCon = viewState.value.selectedCon
                filterCons()
                val filteredList = viewState.value.filteredConsList

                // Same reselection rule as OnChangeTimeWindow: the first filtered con, or the
                // empty state when nothing passes.
                if (selectedCon !in filteredList) {

                    if (filteredList.isNotEmpty()) {

                        val newCon = filteredList[0]
                        setState { timeDiffFirstConState(newCon) }
                        fetchRoute(newCon)
                    } else {
                        setState { emptySelectionToggleState }
                        setEffect { emptySelectionToggleEffect }
                    }
                }
            }

            is MapsRunshhetContract.Event.OnRefreshCons -> {

                // A refresh keeps the current type and filters; fetchCons then reselects by
                // previousSelectedConSortingNumber.
                val consignmentType = viewState.value.consignmentType
                fetchCons(consignmentType)
            }

        }
    }


    /**
     * With a runsheet, the list and type are stored at once and the filters are rebuilt from the
     * given ids. Without one, the sheet is fetched, and the ids and selections passed in are not
     * used.
     */
    private fun initiateScreen(
        runsheet: List<ConModel>?,
        consignmentTypeId: Int,
        selectedTimeWindowId: Int?,
        selectedTimeDiffs: Set<Int>,
        availableTimeWindowsId: Set<Int>,
        availableTimeDiffsId: Set<Int>
    ) {
        Log.d("map init test", "${runsheet?.size}  $consignmentTypeId")

        if (runsheet != null) {
            currentSheetConsList = runsheet
            val consignmentType =
                ConsignmentType.values().find { it.id == consignmentTypeId }!!

            // Set before initStaticData, whose filter compares each window's typeId with the type
            // in state.
            setState { initScreenTypeState(consignmentType) }

            initStaticData(
                selectedTimeWindowId,
                selectedTimeDiffs,
                availableTimeWindowsId,
                availableTimeDiffsId
            )
        } else {
            Log.d("map init test", "runsheet null with view state : ${viewState.value}")
            // The time lists are read before the fetch, which filters by them.
            viewModelScope.launch {
                allTimeWindows = fetchInfrastructureLocalDataUseCase.fetchTimeWindowList()
                allTimeDifferences = fetchInfrastructureLocalDataUseCase.fetchTimeDifferenceList()
                fetchCons(viewState.value.consignmentType)
            }
        }

    }
    /**
     * The selection ids go to initStaticDataState as given, without being checked against the
     * available lists built here.
     */
    private fun initStaticData(
        selectedTimeWindowId: Int?,
        selectedTimeDiffs: Set<Int>,
        availableTimeWindowsId: Set<Int>,
        availableTimeDiffsId: Set<Int>
    ) {
        // Initialize static data
        viewModelScope.launch(Dispatchers.IO) {

            allTimeWindows = fetchInfrastructureLocalDataUseCase.fetchTimeWindowList()
            allTimeDifferences = fetchInfrastructureLocalDataUseCase.fetchTimeDifferenceList()

            // For a type with id 1 and ids {3, 4}, a window with id 3 and typeId 1 is kept. Id 3
            // with typeId 2, or id 5 with typeId 1, is dropped.
            val availableTimeWindows =
                allTimeWindows.list
                    .filter { timeWindow -> viewState.value.consignmentType.id == timeWindow.typeId }
                    .filter { timeWindow -> availableTimeWindowsId.contains(timeWindow.id) }
            val availableTimeDifferences =
                allTimeDifferences.list
                    .filter { timeDiff -> timeDiff.id in availableTimeDiffsId }

            setState {
                initStaticDataState(
                    timeDiffs = availableTimeDifferences,
                    timeWindows = availableTimeWindows,
                    selectedTimeWindowId = selectedTimeWindowId,
                    selectedTimeDiffsId = selectedTimeDiffs
                )
            }

            // filterCons must follow the state update so it sees the new selections. initRoute
            // must follow filterCons so its fallback con comes from the new filtered list.
            filterCons()
            initRoute()

        }
    }
    /**
     * routeAvailable is reset first so that fetchInitialRoute, started below, waits for a new
     * route instead of ending at once.
     */
    private fun initRoute() {
        routeAvailable = false

        // An existing selection is kept; otherwise the first filtered con becomes selected.
        if (viewState.value.selectedCon == null) setState {
            // Stays null if nothing is selected and the filtered list is empty.
            copy(selectedCon = viewState.value.filteredConsList.firstOrNull())
        }

        // Initialize route
        fetchInitialRoute()
    }

    /**
     * Public entry for a screen opened with arguments; every value goes to initiateScreen
     * unchanged.
     */
    fun setInitialData(
        runsheet: List<ConModel>?,
        consignmentTypeId: Int,
        selectedTimeWindowId: Int?,
        selectedTimeDiffs: Set<Int>,
        availableTimeWindowsId: Set<Int>,
        availableTimeDiffsId: Set<Int>,
    ) {
        initiateScreen(
            runsheet,
            consignmentTypeId,
            selectedTimeWindowId,
            selectedTimeDiffs,
            availableTimeWindowsId,
            availableTimeDiffsId
        )
    }

    /**
     * A con is kept when it matches the selected window, or no window is selected. It must also
     * have a timeDiffId equal to the id of any selected difference, or no difference is selected.
     * With window 3 and differences {1, 2}, timeWindowId 3 with timeDiffId 2 is kept, while 3 with
     * 5 and 4 with 2 are dropped.
     */
    private fun filterCons() {

        val timeWindow = viewState.value.selectedTimeWindowModel
        val timeDiffs = viewState.value.selectedTimeDiffs

        val sheetList = currentSheetConsList.filter { con ->
            (timeWindow == null || con.timeWindowId == timeWindow.id) &&
                    (timeDiffs.isEmpty() || timeDiffs.any { it.id == con.timeDiffId })
        }

        Log.d(
            "filterCons",
            "currentSheetList: ${currentSheetConsList.map { it.consignmentNo }},tws: ${currentSheetConsList.map { it.timeWindowId }}" +
                    " selectedTimeWindow:${timeWindow?.id}" +
                    "  filtered : ${sheetList.map { it.consignmentNo }}"
        )
        setState { filterConsState(sheetList, this@MapsRusnheetVM) }
    }

    /**
     * Each call starts a new collection of the use case's flow in viewModelScope. A successful,
     * non-empty result updates the filters, sheet list, selection and route in that order.
     */
    internal fun fetchCons(consignmentTypeId: ConsignmentType) {
        setState { fetchConsLoadingState }

        fetchAndSortConsUseCase(consignmentTypeId).onEach { result ->

            when (result) {

                is Resource.Loading -> {

                    Log.d("map init test", "loading new list  ")
                    setState { consListLoadingState }
                }

                is Resource.Success -> {

                    val response = result.data
                    // Success clears loading whatever response.result says; a false result only
                    // sends the not-fetched effects.
                    setState { consSuccessState }

                    if (response.result) {

                        Log.d("map init test", "new list fetched ")

                        val availableTimeDiffs = response.objects.timeDiff
                        val consignmentType = viewState.value.consignmentType
                        val timeWindow = viewState.value.selectedTimeWindowModel
                        val selectedTimeDiff = viewState.value.selectedTimeDiffs

                        // Filter defaults are settled before the sheet list is replaced, so any
                        // filterCons it triggers runs on the previous list; the filterCons below
                        // uses the new one.
                        filterTimeDiffs(
                            availableTimeDiffs,
                            consignmentType,
                            timeWindow,
                            selectedTimeDiff
                        )

                        // An empty response leaves currentSheetConsList and the selection as they
                        // were.
                        if (response.objects.cons.isNotEmpty()) {

                            currentSheetConsList = response.objects.cons

                            filterCons()

                            // The earlier con is matched by sorting number; failing that, the
                            // first with a higher number is taken, else the last with a lower one.
                            // find and findLast go by list order. With numbers 10, 30, 40 and a
                            // remembered 20, con 30 is chosen; with 50, con 40; with an empty
                            // filtered list, null.
                            var selectedCon =
                                viewState.value.filteredConsList.find { it.sortingNumber == previousSelectedConSortingNumber }
                            val nextCon =
                                viewState.value.filteredConsList.find { it.sortingNumber > previousSelectedConSortingNumber }
                            val previousCon =
                                viewState.value.filteredConsList.findLast { it.sortingNumber < previousSelectedConSortingNumber }


                            Log.d("map init test","next sorting Number: ${nextCon?.sortingNumber}   previous sorting Number: ${previousCon?.sortingNumber}  ")

                            selectedCon = selectedCon ?: nextCon ?: previousCon
                            setState { consSelectedState(selectedCon) }
                            setEffect { consSelectedEffect(this@MapsRusnheetVM, selectedCon) }

                            val availableTimeWindows = response.objects.timeDiff.timeWindowGroups
                            val availableTimeDiff = response.objects.timeDiff.timeDiffGroups

                            setState {
                                timeGroupsState(
                                    this@MapsRusnheetVM,
                                    availableTimeWindows,
                                    availableTimeDiff
                                )
                            }

                            // initRoute then waits for a known location and routes to the con
                            // chosen above.
                            initRoute()

                        } else {
                            setEffect { consEmptyEffect(response) }
                            setEffect { consEmptyNoticeEffect }
                        }

                    } else {
                        setEffect { notFetchedEffect(response) }
                        setEffect { notFetchedNoticeEffect }
                    }
                }

                is Resource.Error -> {

                    val exception = result.exception
                    // An error sets errorState and hands the exception and the requested type to
                    // errorEffect; the previous sheet list stays in place.
                    setState { errorState }

                    Log.d("map init test","new list failed ")
                    setEffect { errorEffect(this@MapsRusnheetVM, exception, consignmentTypeId) }
                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Polls at five-second intervals. The loop ends only when viewModelScope is cancelled as the
     * ViewModel is cleared, or if fetchLocation throws.
     */
    private fun updateUserLocation() {
        viewModelScope.launch {

            while (true) {

                val userLocation = fetchLocationUseCase.fetchLocation()
                val userLatLng = LatLng(userLocation.lat, userLocation.long)

                Log.d("initRoute", userLocation.lat.toString())
                Log.d("initRoute", viewState.value.currentLocation.toString())
                Log.d("initRoute", viewState.value.selectedCon.toString())

                // A latitude of exactly 0.0 takes zeroLocationState instead of storing the
                // position. The effect below is sent with the position in both cases.
                if (userLocation.lat == 0.0) {
                    setState { zeroLocationState }
                } else {
                    setState { locationState(userLatLng) }
                }

                setEffect { locationEffect(userLatLng) }

                delay(5000)
            }
        }
    }

    /**
     * Routes from currentLocation to the con's sender point on a pickup sheet, and to its receiver
     * point on any other type.
     */
    private fun fetchRoute(con: ConModel?) {

        if (con == null) return

        val konsignmentLatLng =
            if (viewState.value.consignmentType == ConsignmentType.PICKUP_SHEET)
                con.sender.geo
            else
                con.receiver.geo

        // Cancelling first means only the latest request keeps delivering updates to routeUpdated.
        fetchRouteJob?.cancel()

         fetchRouteJob = viewModelScope.launch {

            val userLoc = viewState.value.currentLocation

            // Without a known location nothing is requested, and this method does not retry.
            if (userLoc != null) {

                // Both points are sent as "lat,lng" text, for example 35.7,51.4. Every emitted
                // value goes to routeUpdated until the flow ends or the job is cancelled.
                fetchRouteUseCase(
                    userLoc.latitude.toString() + "," + userLoc.longitude,
                    konsignmentLatLng.lat.toString() + "," + konsignmentLatLng.lng
                )
                    .onEach { routeUpdated(this@MapsRusnheetVM, it) }.collect()
            }
        }
    }

    /**
     * Checks once a second on the IO dispatcher until a location exists, then routes to the
     * selected con once and stops. It also stops without routing if a route becomes available or
     * routingError is set first.
     */
    private fun fetchInitialRoute() {
        viewModelScope.launch(Dispatchers.IO) {

            Log.d("fetchRouteLog","initial fetch route ")
            while (!routeAvailable && !viewState.value.routingError) {

                delay(1000)

                Log.d("fetchRouteLog","initial fetch route-> routeAvailable false")

                if (viewState.value.currentLocation != null) {
                    Log.d("fetchRouteLog","initial fetch route-> current location not null")
                    val selectedCon = viewState.value.selectedCon
                    Log.d("fetchRouteLog","initial fetch route-> selectedCon not null")
                    // fetchRoute returns at once for a null con, so with nothing selected no route
                    // is requested, and the break still ends the loop.
                    fetchRoute(selectedCon)
                    break
                }
            }
        }
    }

    /**
     * Narrows the time lists to what the response offers, fills in missing selections, and stores
     * the lists with selections that are valid for them. timeWindow and timeDiffStates are the
     * values read before this call, so the defaults set near the top do not change them.
     */
    private fun filterTimeDiffs(
        timeDiffs: TimeDiffObject,
        consignmentType: ConsignmentType,
        timeWindow: TimeWindowModel?,
        timeDiffStates: Set<TimeDifferenceModel>?
    ) {
        // These lateinit lists are filled by initStaticData, or by initiateScreen before it
        // fetches.
        val allTimeWindows = this@MapsRusnheetVM.allTimeWindows.list
        val allTimeDiffs = this@MapsRusnheetVM.allTimeDifferences.list


        val availableTimeWindowIds = timeDiffs.timeWindowGroups
        val availableTimeDiffIds = timeDiffs.timeDiffGroups

        // A window must be in the response's groups and belong to the consignment type;
        // differences are checked only against the groups.
        val availableTimeWindows = allTimeWindows
            .filter { it.id in availableTimeWindowIds }
            .filter { it.typeId == consignmentType.id }

        val availableTimeDiffs = allTimeDiffs
            .filter { it.id in availableTimeDiffIds }

        // The time difference with id 2 is preferred as the default selection
        if (viewState.value.selectedTimeDiffs.isEmpty() && availableTimeDiffs.isNotEmpty()) {
            val newDefaultTimeDiff = availableTimeDiffs.find { it.id == 2 }
                ?: availableTimeDiffs.first()
            setState { copy(selectedTimeDiffs = setOf(newDefaultTimeDiff)) }
        }

        if (viewState.value.selectedTimeWindowModel == null) {
            // The default window comes from getNearestTimeWindow over the available windows only.
            setState { copy(selectedTimeWindowModel = availableTimeWindows.getNearestTimeWindow()) }
        }

        // Current selected values after default handling
        val currentTimeWindow = timeWindow?.takeIf { selected ->
            availableTimeWindows.any { it.id == selected.id }
        } ?: availableTimeWindows.getNearestTimeWindow()

        // Passed differences are kept as far as they are still available; failing that, id 2 is
        // used, else the first available, else none. With {1, 2, 3} available, {1, 5} gives {1},
        // while {5} or null gives {2}.
        val currentTimeDiffs =
            timeDiffStates?.intersect(availableTimeDiffs).orEmpty().takeIf { it.isNotEmpty() }
                ?: (availableTimeDiffs.find { it.id == 2 } ?: availableTimeDiffs.firstOrNull())
                    ?.let { setOf(it) } ?: emptySet()

        setState {
            filteredTimeSelectionState(
                timeWindows = availableTimeWindows,
                timeDiffs = availableTimeDiffs,
                timeWindow = currentTimeWindow,
                timeDiffStates = currentTimeDiffs
            )
        }

        // If selections changed, filter cons again
        if (currentTimeDiffs != timeDiffStates || currentTimeWindow != timeWindow) {
            filterCons()
        }
    }
}
