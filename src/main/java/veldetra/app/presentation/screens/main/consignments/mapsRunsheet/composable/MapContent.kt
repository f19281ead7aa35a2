/*
 * Shows the runsheet map: a native map view hosted in Compose, with time-window dropdowns, a route
 * step strip, a locate button and a distance and duration card on top. The view factory stores the
 * map in `map` and raises `itemsReorderState`. On each pass, the update block moves or creates the
 * user marker, rebuilds one address marker per consignment while that flag is true, and applies
 * any pending camera target. The flag is raised here by the factory and by an effect keyed on
 * `consList`, and cleared after a rebuild. `moveCameraState` is set by the locate button and
 * cleared once the camera moves. Marker clicks and dropdown choices go back to the view model as
 * events.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import android.content.res.Resources
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.SelectTimeDiffDropDown
import veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow.SelectTimeWindowDropDown
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM
import com.carto.graphics.Color
import com.carto.styles.BalloonPopupStyleBuilder
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.model.Marker

/**
 * `addressMarkersList` is changed in place: it is emptied and refilled on each rebuild.
 * `userMarker` holds the user marker across recompositions. `durationText`, `distanceText` and
 * `stepNames` are only read here.
 */
@Composable
internal fun MapContent(
    mapsRunsheetVm: MapsRusnheetVM,
    uiState: MapsRunshhetContract.State,
    map: MutableState<MapView?>,
    userCurrentLocation: MutableState<LatLng?>,
    moveCameraState: MutableState<LatLng?>,
    itemsReorderState: MutableState<Boolean>,
    consList: List<ConModel>,
    addressMarkersList: MutableList<Marker>,
    onMarkerSelect: (Marker) -> Unit,
    userMarker: MarkerHolder,
    durationText: MutableState<String?>,
    distanceText: MutableState<String?>,
    stepNames: List<String>,
    resources: Resources,
    onAddressMarkersUpdated: (List<Marker>) -> Unit,
) {
    // Holds a remembered constant that is only written into the log when the user marker is
    // created.
    val userMarkerCategoryId = remember { "" }
    Box(contentAlignment = Alignment.TopStart) {
        // The factory runs once, when the view is created. The update block runs after it and
        // again whenever state it reads changes, which is why the flag and camera target below act
        // as one-shot triggers.
        AndroidView(
            factory = {
                context ->
                MapView(context).apply {
                    // Storing the view lets the marker loop below add markers through `map.value`,
                    // which is this same view.
                    map.value = this
                    // Raising the flag here makes the first update pass build the address markers,
                    // even before any change to `consList`.
                    itemsReorderState.value = true
                    settings.setNeshanLogoMargins(5000, 0)

                    setZoom(12f, 1f)
                    setTrafficEnabled(true)
                    // Clicks on any marker arrive here, including the user marker.
                    setOnMarkerClickListener {

                        Log.d("OnMarkerClick", "marker clicked :  " + it)
                        addressMarkersList.indexOf(it)
                        // indexOf gives -1 for any marker not in addressMarkersList, such as the
                        // user marker, which selects no consignment.
                        val clickedMarkerIndex = addressMarkersList.indexOf(it)
                        // Because markers are appended in `consList` order, the index matches the
                        // consignment's position. For example, the third consignment's marker
                        // gives index 2, and that index is sent as OnMarkerClick(2).
                        if (clickedMarkerIndex >= 0)
                            mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnMarkerClick(clickedMarkerIndex))
                        // Opens the popup for every clicked marker, using the title, description
                        // and balloon style set during the rebuild.
                        it.showInfoWindow()
                        println()
                    }

                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { mapView ->
                Log.d("mapTest", "recomposition: ")

                userCurrentLocation.value?.let { userLatLng ->
                    Log.d("mapTestMarker", "location updated")
                    // Once the holder has a marker, only its position changes, so this path adds
                    // at most one user marker to the map while the holder keeps it.
                    if (userMarker.marker != null) {
                        userMarker.marker!!.setLatLng(
                            LatLng(
                                userLatLng.latitude,
                                userLatLng.longitude
                            )
                        )
                        Log.d("mapTestMarker", "user marker not null")
                    } else {
                        Log.d("mapTestMarker", "user marker was null $userMarkerCategoryId")
                        val marker = createUserMarker(userLatLng, resources)
                        userMarker.marker = marker
                        // The new marker is stored in the holder before it is added, so later
                        // passes go to the move branch instead.
                        mapView.addMarker(marker)
                    }
                }
                if (itemsReorderState.value) {
                    Log.d("markersInserting", "markers are inserting")
                    // Old markers are taken off the map before the list is cleared; otherwise they
                    // would stay drawn with no list entry left to remove them.
                    addressMarkersList.forEach {
                        mapView.removeMarker(it)
                    }
                    addressMarkersList.clear()
                    // Built in a separate list so the callback receives only the new markers of
                    // this rebuild.
                    val conMarkers = mutableListOf<Marker>()
                    consList.forEach { con ->
                        val endAddress = if (uiState.consignmentType == ConsignmentType.PICKUP_SHEET) {
                            con.sender
                        } else {
                            con.receiver
                        }
                        // The marker is placed at the chosen address's coordinates and labelled
                        // with the consignment's sorting number.
                        val marker =
                            createAddressMarker(
                                LatLng(
                                    endAddress.geo.lat.toDouble(),
                                    endAddress.geo.lng.toDouble(),
                                ),
                                con.sortingNumber
                            )
                        // A new balloon style is built for each marker and attached before the
                        // marker is added.
                        val popupStyleBuilder =
                            BalloonPopupStyleBuilder()
                        popupStyleBuilder.setAttachAnchorPoint(0.5f, 5f)
                        popupStyleBuilder.setTriangleHeight(35)
                        // The left and right popup sections get a colour with all four components
                        // zero. The stroke uses the given RGB with alpha 102.
                        popupStyleBuilder.setLeftColor(Color(0, 0, 0, 0))
                        popupStyleBuilder.setRightColor(Color(0, 0, 0, 0))
                        popupStyleBuilder.setCornerRadius(10)
                        popupStyleBuilder.setStrokeWidth(8)
                        popupStyleBuilder.setStrokeColor(Color(255, 209, 170, 102))
                        marker.setInfoWindowStyle(popupStyleBuilder.buildStyle())
                        // The description holds the consignment reference and the title holds the
                        // address name; both appear in the popup opened on click.
                        marker.setDescription(con.reference)
                        marker.setTitle(endAddress.fullName)
                        map.value?.addMarker(marker)
                        conMarkers.add(marker)
                    }
                    // The callback runs before `addressMarkersList` is refilled, so reading that
                    // list inside the callback finds it empty.
                    onAddressMarkersUpdated(conMarkers)
                    addressMarkersList.addAll(conMarkers)
                    // Clearing the flag ends the rebuild. Later passes skip it until `consList`
                    // changes or a new view is created.
                    itemsReorderState.value = false

                }

                moveCameraState.value?.let {
                    // The target is consumed by setting it to null after the move; otherwise every
                    // later pass would snap the camera back to it.
                    mapView.moveCamera(it, 1f)
                    moveCameraState.value = null
                }
            }
        )
        // The filter row and route strip are laid over the top of the map.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val selectedTimeWindowModel = uiState.selectedTimeWindowModel
            val currentSheetTWM = uiState.currentSheetTimeWindows

            // Only the open or closed state of each dropdown is kept locally; the selections come
            // from `uiState` and change only through the events sent below.
            val timeWindowExpanded = remember { mutableStateOf(false) }
            val timeDifferenceExpanded = remember { mutableStateOf(false) }
            val currentSheetTimeDifferences = uiState.currentSheetTimeDifferences
            val selectedDiffsForSelectedDate = uiState.selectedTimeDiffs
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MyColors.consignmentHeaderColor),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both dropdowns have weight 1f, so they split the row evenly. Both are shown or
                // hidden by the same `selectWindowTimeVisible` flag.
                SelectTimeWindowDropDown(
                    Modifier.weight(1f),
                    items = currentSheetTWM,
                    selected = selectedTimeWindowModel,
                    expanded = timeWindowExpanded.value,
                    onTimeWindowSelected = {
                        mapsRunsheetVm.setEvent(
                            MapsRunshhetContract.Event.OnChangeTimeWindow(
                                it
                            )
                        )
                    },
                    onExpandChange = { timeWindowExpanded.value = it },
                    isVisible = uiState.selectWindowTimeVisible
                )
                SelectTimeDiffDropDown(
                    modifier = Modifier.weight(1f),
                    items = currentSheetTimeDifferences,
                    selectedItems = selectedDiffsForSelectedDate,
                    expanded = timeDifferenceExpanded.value,
                    onItemToggle = {
                        mapsRunsheetVm.setEvent(
                            MapsRunshhetContract.Event.ToggleTimeDifference(
                                it
                            )
                        )
                    },
                    onExpandChange = { timeDifferenceExpanded.value = it },
                    isVisible = uiState.selectWindowTimeVisible
                )
            }
            // The step strip appears only when there are steps and neither the route nor the
            // consignments are loading.
            if (stepNames.isNotEmpty() && !uiState.routeLoading && !uiState.consLoading) {
                Box(
                    modifier = Modifier
                        .background(color = ComposeColor.White)
                        .fillMaxWidth()
                        .height(70.dp)
                        .padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {

                    LazyRow {
                        // Each step's text is its item key, and lazy-list keys must be unique, so
                        // `stepNames` needs distinct entries.
                        items(stepNames, key = { it }) { step ->
                            VeldetraText(
                                modifier = Modifier.padding(end = 4.dp),
                                text = step
                            )
                            // An arrow follows every step except the last. For example, ["A", "B",
                            // "C"] is shown as A -> B -> C. The check compares text, so any step
                            // equal to the last one also gets no arrow.
                            if (step != stepNames.last()) {
                                VeldetraText(
                                    modifier = Modifier.padding(end = 4.dp),
                                    text = "->",
                                    style = boldTextStyle.copy(
                                        color = MaterialTheme.colorScheme.primary,
                                        fontSize = 16.sp
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // A tap sets the camera target only when a location is known and its latitude is not 0.0;
        // the map's update block then moves the camera. The icon is drawn at alpha 0.5 in exactly
        // those cases where the tap does nothing.
        VeldetraIcon(
            id = R.drawable.ic_location,
            modifier = Modifier
                .padding(8.dp)
                .background(ComposeColor.White, CircleShape)
                .clickable(onClick = {
                    if ((userCurrentLocation.value != null) && (userCurrentLocation.value!!.latitude != 0.0)) moveCameraState.value =
                        userCurrentLocation.value
                })
                .padding(8.dp)
                .size(30.dp)
                .alpha(
                    alpha = if (userCurrentLocation.value != null) {
                        if (userCurrentLocation.value!!.latitude == 0.0) 0.5f else 1f
                    } else 0.5f
                )
                .align(Alignment.BottomStart),
            tint = MaterialTheme.colorScheme.primary,
        )

        // The route card is hidden while consignments are loading.
        if (!uiState.consLoading) {
            Box(
                modifier = Modifier
                    .size(
                        width = 140.dp,
                        height = 100.dp
                    )
                    .align(Alignment.BottomCenter)
                    .padding(8.dp)
                    .background(
                        color = ComposeColor.White,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // This effect only logs. It relaunches whenever route loading or the routing error
                // flag changes.
                LaunchedEffect(uiState.routeLoading , uiState.routingError) {
                    Log.d(
                        "fetchRouteLog",
                        "routeLoading : ${uiState.routeLoading}  routingError: ${uiState.routingError}"
                    )
                }
                // The card has three states: loading shows the animation, an error shows a retry
                // icon that sends OnOrderRerouteClick, and otherwise it shows the distance and
                // duration rows.
                if (!uiState.routeLoading) {

                    if (uiState.routingError) {
                        VeldetraIcon(
                            id = R.drawable.retry_error_ic,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(50.dp)
                                .clickable(onClick = {
                                    mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnOrderRerouteClick)
                                }),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    } else {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                VeldetraIcon(
                                    id = R.drawable.distance_ic,
                                    modifier = Modifier.size(30.dp),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                // A null distance shows as empty text. The distance is kept to one
                                // line; the duration text below has no line limit.
                                VeldetraText(
                                    modifier = Modifier,
                                    text = distanceText.value ?: "",
                                    style = boldTextStyle,
                                    maxLines = 1
                                )
                            }
                            Spacer(modifier = Modifier.height(8.dp))
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                VeldetraIcon(
                                    id = R.drawable.ic_time,
                                    modifier = Modifier.size(30.dp),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                VeldetraText(
                                    modifier = Modifier,
                                    text = durationText.value ?: "",
                                    style = boldTextStyle
                                )
                            }
                        }
                    }
                } else {
                    // The loading animation fills the card at scale 2.5.
                    VeldetraLottie(
                        rawJson = R.raw.route_loading,
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        scale = 2.5f
                    )
                }
            }
        }

    }
    // The effect runs on first composition and again whenever `consList` changes by equality.
    // Raising the flag makes the map's update block rebuild the address markers for the new list.
    LaunchedEffect(consList) {
        itemsReorderState.value = true

    }
}
