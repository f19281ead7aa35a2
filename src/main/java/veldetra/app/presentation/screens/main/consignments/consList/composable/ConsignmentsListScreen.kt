/*
 * Builds the consignments list screen in Jetpack Compose. It has a header with the driver's enable
 * switch and a tab pager of sheets. Each page holds time filters, a search bar with barcode
 * scanning, and a drag-to-reorder list of consignment cards. Each user action in these composables
 * becomes an event sent through vm.setEvent, and the shown values are read back from vm.viewState.
 * The composables keep only local UI state: dropdown expansion, the scanner flag and a reorderable
 * copy of the list. ScreenContent sends OnInitScreen, fetches the page the pager lands on, starts
 * or stops the location service as the enable state changes, and passes view model effects to
 * ConsListEffectHandler.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Effect.NavigationEffect
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.FetchConsList
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnBarcodeCaptured
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnChangeTimeWindow
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnOpenBarcodeScanner
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnConsignmentsOrderChange
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnCreateConBtnClick
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnManifestBtnClick
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnGroupDeliveryBtnClick
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnInitScreen
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnNavigateToMap
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnSearchBarcodeIcon
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnSearchConQueryChange
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnSwitchEnableDisable
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.OnTabChange
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.StartLocationService
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.StopLocationService
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event.ToggleTimeDifference
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.SelectTimeDiffDropDown
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.SelectTimeWindowDropDown
import veldetra.app.presentation.screens.main.profile.profile.composable.EnableSwitch
import veldetra.app.presentation.util.barcode.ComposableCam
import veldetra.app.presentation.util.barcode.isBarcodeFormatCorrect
import veldetra.app.presentation.util.broadCast.NotificationBroadCast
import veldetra.app.presentation.util.permission.AskPermission
import veldetra.app.presentation.util.permission.PermissionType
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Entry composable of the screen. It composes only the two nested permission wrappers and passes
 * the view model, the snackbar util and the navigation callback through unchanged to
 * ConsListPermissionContent. Both "requested before" flags are read from the view model whenever
 * this function recomposes.
 */
@Suppress("UNCHECKED_CAST")
@ExperimentalPermissionsApi
@Composable()
fun ConsignmentsListScreen(
    consignmentsListVm: ConsignmentsListVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (effect: NavigationEffect) -> Unit,
) {

    // Location is requested first, camera second, then (ConsListPermissionContent) notifications
    // and GPS. The screen content is reached only through these wrappers. Each wrapper gets whether its permission was asked before and a callback that
    // records the request.
    AskPermission(
        {
            AskPermission(
                {
                    ConsListPermissionContent(
                        vm = consignmentsListVm,
                        snackBarUtil = snackBarUtil,
                        onNavigationRequest = onNavigationRequest
                    )
                },
                consignmentsListVm.isPermissionRequestedBefore(PermissionType.CAMERA.manifestName),
                {
                    // The manifest name is the key here, and isPermissionRequestedBefore reads the
                    // same key above, so a later composition passes true for camera.
                    consignmentsListVm.setPermissionRequestedBefore(PermissionType.CAMERA.manifestName)
                },
                PermissionType.CAMERA
            )
        },
        consignmentsListVm.isPermissionRequestedBefore(PermissionType.LOCATION.manifestName),
        {
            // Same keying as the camera wrapper, but with the location manifest name, so the two
            // flags are stored separately.
            consignmentsListVm.setPermissionRequestedBefore(PermissionType.LOCATION.manifestName)
        },
        PermissionType.LOCATION
    )
}

/**
 * Draws the divider, tab row, pager and floating buttons for an enabled driver, and owns the
 * notification receiver. pagerState comes from ScreenContent, so the tab row, the pager and
 * ScreenContent's fetch effect all share one page index.
 */
@Composable
@ExperimentalMaterialApi
@ExperimentalFoundationApi
@OptIn(ExperimentalPagerApi::class)
private fun ConsListBody(
    vm: ConsignmentsListVm,
    pagerState: PagerState,
    util: SnackBarUtil,
    onNavigationRequest: (effect: NavigationEffect) -> Unit,
) {
    // This scope is passed to TabsContent and used by the broadcast callback below to send the
    // fetch event. It is cancelled when ConsListBody leaves composition.
    val coroutineScope = rememberCoroutineScope()
    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(
                modifier = Modifier.height(1.dp),
                color = MyColors.consignmentItemDividerColor,
            )
            // Tab index, pager page and the page passed to FetchConsList all follow the
            // pageNumber of CONSLIST_TABS. The label is the tab's string resource.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                tabs = { TabsContent(pagerState, coroutineScope, vm)() }
            )
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Read once here for the three flag-driven buttons below.
                val viewState = vm.viewState.value
                // Page count equals the number of CONSLIST_TABS entries; with three entries the
                // pages are 0, 1 and 2. Each page builds its own TabContent with its index, and
                // that index is used only for pull-to-refresh fetches.
                HorizontalPager(
                    count = CONSLIST_TABS.values().size,
                    modifier = Modifier,
                    state = pagerState,
                ) { page ->
                    TabContent(consignmentsListVm = vm, currentPage = page)
                }
                // Stacks up to three small buttons in the bottom-start corner. Each button depends
                // only on its own view-state flag, so any mix can show, and with no flag set the
                // column is empty.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(10.dp)
                        .align(Alignment.BottomStart),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Manifest button; its click only sends OnManifestBtnClick, and the view model
                    // decides what follows.
                    if (viewState.createManifestVisible) {
                        SmallFloatingActionButton(
                            onClick = { vm.setEvent(OnManifestBtnClick) },

                            containerColor = MaterialTheme.colorScheme.primary,
                        ) {
                            VeldetraIcon(Modifier, Icons.Filled.List)
                        }
                    }
                    // Group delivery button, shown independently of the manifest button.
                    if (viewState.groupDeliveryVisible) {
                        SmallFloatingActionButton(
                            onClick = { vm.setEvent(OnGroupDeliveryBtnClick) },

                            containerColor = MaterialTheme.colorScheme.primary,
                        ) {
                            VeldetraIcon(Modifier, Icons.Filled.Done)
                        }
                    }
                    // Create consignment button, placed last in the stack.
                    if (viewState.createConVisible) {
                        SmallFloatingActionButton(
                            onClick = { vm.setEvent(OnCreateConBtnClick) },

                            containerColor = MaterialTheme.colorScheme.primary,
                        ) {
                            VeldetraIcon(Modifier, Icons.Filled.Add)
                        }
                    }
                }

                val selectedConsignmentType = vm.viewState.value.selectedConsignmentType
                // The map button needs both conditions: at least one consignment, and a selected
                // type of pickup sheet or runsheet. Any other type, or an empty list, hides it.
                if (
                    viewState.consList.isNotEmpty()
                    &&
                    (selectedConsignmentType == ConsignmentType.PICKUP_SHEET || selectedConsignmentType == ConsignmentType.RUNSHEET)
                ) {
                    SmallFloatingActionButton(
                        onClick = { vm.setEvent(OnNavigateToMap) },
                        modifier = Modifier
                            .padding(10.dp)
                            .align(Alignment.BottomEnd),
                        containerColor = MaterialTheme.colorScheme.primary,
                    ) {
                        VeldetraIcon(Modifier, Icons.Filled.LocationOn)
                    }
                }
            }
        }
    }
    val context = LocalContext.current
    // With key Unit, the receiver is registered once when ConsListBody enters composition and
    // unregistered when it leaves. That happens, for example, when the driver is disabled and
    // DisableDriverWarning replaces the body.
    DisposableEffect(key1 = Unit) {
        // pagerState.currentPage is read when the broadcast arrives, not at registration. A
        // broadcast received while page 2 is showing therefore fetches page 2.
        val notificationBroadCast = NotificationBroadCast {
            coroutineScope.launch {
                vm.setEvent(FetchConsList(pagerState.currentPage))
            }
        }
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver. It
        // listens only for the one action string in the filter.
        ContextCompat.registerReceiver(
            context,
            notificationBroadCast,
            IntentFilter("com.veldetra.app.Receive_notification_foreground"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // add cancel all to remove all icons from notification bar
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This runs each time the body enters composition, so returning to the enabled list clears
        // the notifications posted earlier.
        notificationManager.cancelAll()
        onDispose {
            // Unregisters the exact instance registered above, so a rebuilt body registers a fresh
            // receiver and does not leave the old one behind.
            context.unregisterReceiver(notificationBroadCast)
        }
    }
}

/**
 * Chooses between the camera scanner, the disabled warning and the body, and hosts the screen-wide
 * effects. OnInitScreen is sent once each time this composable enters composition, before the
 * first page fetch from the pager effect can be sent.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun ScreenContent(
    vm: ConsignmentsListVm,
    util: SnackBarUtil,
    onNavigationRequest: (effect: NavigationEffect) -> Unit,

    ) {
    /*
        Used for hide keyboard for search barcode action event
         */
    val controller = LocalSoftwareKeyboardController.current
    LaunchedEffect(Unit){
        vm.setEvent(OnInitScreen)
    }
    // Local scanner flag. ConsListEffectHandler receives the MutableState itself, so an effect
    // from the view model can change it as well as the scanner's own callbacks.
    val isScanning = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // Created before the scanner branch, so it stays in composition while the camera is open.
        // The selected page is kept across a scan.
        val pagerState = rememberPagerState()

        // While scanning, the camera replaces both the header and the body in this column.
        if (isScanning.value) {
            ComposableCam(modifier = Modifier.fillMaxSize(), onCloseScanner = {
                isScanning.value = false
            }, onCaptureBarcode = { result ->
                if (isBarcodeFormatCorrect(result)) {
                    // Only a result that passes isBarcodeFormatCorrect is sent and closes the
                    // scanner. A read that fails the check leaves the camera open for another try.
                    Log.d("barcodeTest", "captured")
                    vm.setEvent(OnBarcodeCaptured(result))
                    isScanning.value = false
                }
            })


        } else {
            // The header stays visible in both branches, so a disabled driver can still reach the
            // enable switch.
            ConsListHeader(consignmentsListVm = vm)
            // When userEnableState.enable is false, the warning is shown and ConsListBody is not
            // composed. Its notification receiver is then unregistered.
            if (!vm.viewState.value.userEnableState.enable) {
                DisableDriverWarning()
            } else
                ConsListBody(
                    vm = vm,
                    pagerState = pagerState,
                    util = util,
                    onNavigationRequest = onNavigationRequest,

                    )
        }

        /*
        On viewPager Change Current State
         */
        LaunchedEffect(pagerState.currentPage) {
            Log.d("pagerTest", "pagerState.currentPage is ${pagerState.currentPage}  pager scope called")
            // This effect restarts on every page change and also runs on first composition, so
            // page 0 is fetched at start. OnTabChange is sent before FetchConsList for the new
            // page.
            vm.setEvent(OnTabChange)
            Log.d("FetchConsList", "FetchConsList called from pagerState.currentPage")
            vm.setEvent(FetchConsList(pagerState.currentPage))
        }


    }



    // start or stop location service if location switch clicked
    LaunchedEffect(key1 = vm.viewState.value.userEnableState.enable) {
        // Keyed on the enable flag, this runs once at entry and then on each change. Start or stop
        // is therefore sent at least once per composition, and false sends StopLocationService.
        if (vm.viewState.value.userEnableState.enable) {
            vm.setEvent(StartLocationService)
        } else {
            vm.setEvent(StopLocationService)
        }
    }

    // The constant key starts collection once, and it lasts as long as ScreenContent stays
    // composed. collect suspends until the effect is cancelled. Effects are handled one at a time
    // in arrival order, each with the same controller, util and isScanning state.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        vm.effect.onEach { effect ->
            ConsListEffectHandler(effect, onNavigationRequest, controller, util, isScanning)
        }.collect()
    }

}

/**
 * One pager page. It shows shimmer placeholders while loading; otherwise it shows the filters, the
 * search bar, and either the list or the empty placeholder. Every page reads the same viewState,
 * so all pages show the same consList. currentPage only selects which page a pull-to-refresh
 * fetches.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TabContent(consignmentsListVm: ConsignmentsListVm, currentPage: Int) {
    // The indicator's refreshing flag comes from this local state. The swipe itself only sends
    // FetchConsList with this page's index.
    val isRefreshing = remember { mutableStateOf(false) }
    val viewState = consignmentsListVm.viewState.value
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing.value, onRefresh = {
        Log.d("FetchConsList", "FetchConsList called from pullRefreshState")
        consignmentsListVm.setEvent(FetchConsList(currentPage))

    })
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MyColors.consignmentHeaderColor)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (viewState.isLoading) {
            // A fixed four shimmer boxes of 160dp each, whatever the size of the list about to
            // load.
            val listItemsCount = 4
            Column(
                modifier = Modifier
                    .fillMaxSize()

                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                repeat(listItemsCount) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(160.dp)
                            .background(
                                brush = VeldetraShimmer(),
                                shape = RoundedCornerShape(6.dp),
                            )
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                /**
                Select Time Window DropDown
                 **/
                //time window vars
                val selectedTimeWindowModel = viewState.selectedTimeWindowModel
                // The filter lists and their selections come from view state. Selecting a window
                // sends OnChangeTimeWindow, and toggling a difference sends ToggleTimeDifference.
                val currentSheetTimeWindows = viewState.currentSheetTimeWindows
                // Expansion is kept locally with remember, so each page keeps its own dropdown
                // open or closed and the view model never sees it.
                var timeWindowExpanded by remember { mutableStateOf(false) }

                //time diff vars
                var timeDiffExpanded by remember { mutableStateOf(false) }
                val currentSheetTimeDifferences = viewState.currentSheetTimeDifferences
                val selectedTimeDiffs = viewState.selectedTimeDiffs
                // Each dropdown has weight 1f, so the two split the row evenly. The same
                // selectWindowTimeVisible flag decides the visibility of both.
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    SelectTimeWindowDropDown(
                        modifier = Modifier.weight(1f),
                        items = currentSheetTimeWindows,
                        selected = selectedTimeWindowModel,
                        expanded = timeWindowExpanded,
                        onTimeWindowSelected = { timeWindow ->
                            consignmentsListVm.setEvent(OnChangeTimeWindow(timeWindow))
                        },
                        onExpandChange = { timeWindowExpanded = it },
                        isVisible = viewState.selectWindowTimeVisible,
                    )
                    /**
                    Select Time Difference DropDown
                     **/
                    SelectTimeDiffDropDown(
                        modifier = Modifier.weight(1f),
                        items = currentSheetTimeDifferences,
                        selectedItems = selectedTimeDiffs,
                        expanded = timeDiffExpanded,
                        onItemToggle = { timeDiff ->
                            consignmentsListVm.setEvent(ToggleTimeDifference(timeDiff))
                        },
                        onExpandChange = { timeDiffExpanded = it },
                        isVisible = viewState.selectWindowTimeVisible,
                    )
                }

                /**
                SearchBar
                 **/
                SearchCon(consignmentsListVm)
                // Both branches of this check show EmptyConsPreview, and the message inside
                // depends on the search text. verticalScroll gives the placeholder a scrollable
                // child, so a downward drag reaches pullRefresh through nested scrolling even when
                // nothing is listed.
                if (viewState.consList.isEmpty() && viewState.searchbarText.isEmpty()) {

                    // shows empty placeholder with pullRefreshIndicator top of ui
                    EmptyConsPreview(
                        vm = consignmentsListVm,
                        modifier = Modifier
                            .fillMaxSize()
                            .pullRefresh(pullRefreshState)
                            .verticalScroll(rememberScrollState()),
                    )
                } else {
                    // Reached with search text present; an empty list here means the query matched
                    // nothing.
                    if (viewState.consList.isEmpty()) {
                        EmptyConsPreview(
                            vm = consignmentsListVm,
                            modifier = Modifier
                                .fillMaxSize()
                                .pullRefresh(pullRefreshState)
                                .verticalScroll(rememberScrollState()),
                        )
                    } else {
                        val data = viewState.consList
                        // A local copy that the drag can reorder at once. remember has no key, so
                        // the same list object lives across recompositions and keeps the key-based
                        // item positions.
                        val list = remember { mutableStateListOf<ConModel>() }

                        // Whenever the view-state list changes, the copy is cleared and refilled,
                        // so the view model's order replaces any local order. The items are the
                        // same ConModel objects as in viewState.consList, so sortingNumber changes
                        // made below also show there.
                        LaunchedEffect(data) {
                            list.clear()
                            list.addAll(viewState.consList)
                        }
                        // Moves the item and then hands the moved range its old sortingNumbers in
                        // order, so the order numbers stay with the positions. For example, A(1),
                        // B(2), C(3) moved from 0 to 1 becomes B(1), A(2), C(3). The whole new
                        // order is sent on every move as a toList() snapshot, so the view model
                        // never holds the live state list.
                        val lazyListState = rememberLazyListState()
                        // The numbers are read before the move. For example, moving index 2 to 0
                        // in A(1), B(2), C(3) gives range 0..2 and numbers [1, 2, 3]; the list
                        // becomes C, A, B and then C(1), A(2), B(3). A single drag can call onMove
                        // several times, once per step, and each call sends an event.
                        val listState = rememberReorderableLazyListState(lazyListState, onMove = { from, to ->
                            Log.d("dragging", "from $from  to $to ")
                            val range = minOf(from.index, to.index)..maxOf(from.index, to.index)
                            val numbers = range.map { list[it].sortingNumber }
                            list.add(to.index, list.removeAt(from.index))
                            range.forEachIndexed { i, idx -> list[idx].sortingNumber = numbers[i] }

                            consignmentsListVm.setEvent(OnConsignmentsOrderChange(list = list.toList()))
                        })
                        // Each card is its own long-press drag handle, so a long press starts a
                        // drag and a short swipe still scrolls or pulls to refresh.
                        LazyColumn(
                            state = lazyListState,
                            contentPadding = PaddingValues(8.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),

                            modifier = Modifier
                                .background(MyColors.consignmentHeaderColor)
                                .pullRefresh(pullRefreshState)
                        ) {
                            // Item keys are consignment numbers and must be unique within the list,
                            // because LazyColumn rejects duplicate keys. ReorderableItem must get
                            // the same key, or dragging cannot track the item.
                            items(list, key = { it.consignmentNo }) { cons ->
                                ReorderableItem(listState, key = cons.consignmentNo) { isDragging ->
                                    //use this value for elevation state
                                    Box(modifier = Modifier.longPressDraggableHandle()) {
                                        ConsListTabItemContent(isDragging, consignmentsListVm, cons)
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
        // Drawn last in the outer Box, so it sits over the top center of whichever branch is
        // showing, shimmer included.
        PullRefreshIndicator(refreshing = isRefreshing.value, state = pullRefreshState, modifier = Modifier.align(Alignment.TopCenter))
    }
}

/**
 * Shared placeholder for an empty list. The caller's modifier supplies fill, pull-to-refresh and
 * scrolling. Empty search text selects the general empty message; otherwise the no-match message
 * is used.
 */
@Composable
private fun EmptyConsPreview(
    vm: ConsignmentsListVm,
    modifier: Modifier,

    ) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        VeldetraIcon(id = R.drawable.empty_cons_list_ic, modifier = Modifier.size(100.dp))
        Spacer(modifier = Modifier.height(20.dp))
        VeldetraText(
            text = stringResource(
                id =
                if (vm.viewState.value.searchbarText.isNotEmpty()) R.string.emptyQueriedConsListMessage else R.string.emptyConsListMessage
            ),
            style = mediumTextStyle.copy(
                color = MyColors.reportsSectionCancelledTypeTextColor,
                fontSize = 14.sp
            )
        )
    }
}

/**
 * The field shows only view-state text. Each keystroke sends OnSearchConQueryChange, and the field
 * displays whatever the view model stores back.
 */
@Composable
private fun SearchCon(vm: ConsignmentsListVm) {
    val text = vm.viewState.value.searchbarText
    Spacer(Modifier.height(8.dp))
    // Passes maxLength 24, single-line input, a decimal keyboard and a Search action key to the
    // shared text field.
    VeldetraBasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .background(MyColors.searchBarColor, shape = RoundedCornerShape(8.dp))
            .padding(3.dp)
            ,
        textState = text,
        onValueChange = {
            vm.setEvent(OnSearchConQueryChange(it))
        },
        textAlign = TextAlign.Center,
        leadingIcon = {
            if (text.isEmpty()) {
                // With empty text the leading slot holds the barcode icon. Its click sends
                // OnOpenBarcodeScanner rather than changing isScanning directly.
                VeldetraIcon(
                    R.drawable.barcode_ic,
                    Modifier
                        .size(25.dp)
                        .clickable {
                            vm.setEvent(OnOpenBarcodeScanner)

                        },
                    Color.Black,
                )
            } else {
                // While a search is loading, the spinner replaces the search icon.
                if (vm.viewState.value.searchConLoading){
                    CircularProgressIndicator()
                }else{
                    // Full opacity from 4 characters up, 0.4 below, so "123" is dimmed and "1234"
                    // is not. The click goes through ConsListSearchBarcodeAction with the current
                    // text.
                    VeldetraIcon(
                        Modifier
                            .alpha(if (text.length >= 4) 1f else .4f)
                            .size(25.dp)
                            .clickable(onClick = ConsListSearchBarcodeAction(text, vm)),
                        Icons.Filled.Search,
                        Color.Black,
                    )
                }
            }


        },
        trailingIcon = {
            if (text.isNotEmpty()) {
                // The clear icon appears only when there is text, and its click runs
                // ConsListSearchClear.
                VeldetraIcon(
                    Modifier.clickable(onClick = ConsListSearchClear(vm)),
                    Icons.Filled.Close,
                )
            }
        },
        hint = stringResource(id = R.string.searchConsignments),
        maxLength = 24,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Search,
        ),
        keyboardActions = KeyboardActions(onSearch = {
            if (text.length >= 4) {
                // The keyboard Search key is ignored below 4 characters, matching the icon's
                // opacity threshold; "abc" sends nothing.
                vm.setEvent(OnSearchBarcodeIcon)
            }
        }),

        )

}

@Composable
private fun DisableDriverWarning() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VeldetraIcon(R.drawable.disable_runsheet_ic, Modifier.size(135.dp), MyColors.greyOutColor)
        VeldetraText(
            text = stringResource(id = R.string.inactiveWarning),
            style = regularTextStyle.copy(color = MyColors.greyOutColor)
        )
    }
}

/**
 * A white 40dp row with the enable switch. While userEnableState.isLoading is true, a Lottie
 * animation replaces the switch, so it cannot be toggled again during a pending change.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun ConsListHeader(
    consignmentsListVm: ConsignmentsListVm,

    ) {

    val viewState = consignmentsListVm.viewState.value
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(color = Color.White),
        verticalAlignment = Alignment.CenterVertically,

        ) {

        if (!viewState.userEnableState.isLoading) {
            // The new checked value is sent as OnSwitchEnableDisable. The switch position then
            // follows userEnableState.enable from view state.
            EnableSwitch(
                isLoading = viewState.userEnableState.isLoading,
                isEnable = viewState.userEnableState.enable,
                onCheckedChange = {
                    consignmentsListVm.setEvent(OnSwitchEnableDisable(it))
                }
            )
        } else {
            VeldetraLottie(
                modifier = Modifier
                    .padding(start = 5.dp, top = 5.dp, end = 5.dp)
                    .width(55.dp),
                scale = 2.5f,
                rawJson = R.raw.loading_black_balls,
            )
        }


    }


}

/**
 * Picks the label and its colour from the flag: true gives the active string in the success
 * colour, false the inactive string in the error colour. The pair holds the text first and the
 * style second.
 */
@Composable
fun SwitchText(enable: Boolean) {
    val res = when (enable) {
        true -> Pair(
            stringResource(id = R.string.active),
            regularTextStyle.copy(color = MyColors.successColor)
        )
        false -> Pair(
            stringResource(id = R.string.inactive),
            regularTextStyle.copy(color = MyColors.errorColor)
        )
    }
    VeldetraText(
        text = res.first, style = res.second
    )
}
