/*
 * Shows a Neshan map of the filtered consignments above a destination list, and turns view-model
 * effects into changes on that map and list. Map reference, user location, markers, route
 * polylines, step names and route texts are remembered across recompositions and shared by
 * MapContent, Destinations and one effect collector. The collector moves the camera on the first
 * usable location, swaps or clears the drawn route, scrolls the list to a selected card, shows
 * snackbars and forwards navigation. The OnInitScreen event is sent once, when the composable
 * first enters composition.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM
import com.carto.graphics.Color
import com.carto.styles.LineStyle
import com.carto.styles.LineStyleBuilder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.neshan.common.model.LatLng
import org.neshan.common.utils.PolylineEncoding
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.model.Marker
import org.neshan.mapsdk.model.Polyline

@Composable
fun NeshanMapView(
    mapsRunsheetVm: MapsRusnheetVM,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (MapsRunshhetContract.Effect.NavigationEffect) -> Unit
) {
    // Read on each composition, so con_list below always reflects filteredConsList from the state
    // current at that moment.
    val state = mapsRunsheetVm.viewState.value
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Every map call below goes through map.value?., so any effect handled while this is still
        // null changes no map.
        val map = remember { mutableStateOf<MapView?>(null) }
        val userCurrentLocation = remember { mutableStateOf<LatLng?>(null) }
        val destinationLocation = remember { mutableStateOf<LatLng?>(null) }
        val isLoading = remember { mutableStateOf(false) }
        // Plain lists, not Compose state: editing them triggers no recomposition. They are
        // remembered so that one shared instance is seen by MapContent, Destinations and the
        // effect handlers.
        val polylines = remember { mutableListOf<Polyline>() }
        val addressMarkersList = remember { mutableListOf<Marker>() }
        val con_list = state.filteredConsList
        val markerHolder = remember { MarkerHolder() }
        // Filled from a route effect and reset to null when that effect carries no route.
        val durationText = remember { mutableStateOf<String?>(null) }
        val distanceText = remember { mutableStateOf<String?>(null) }
        // Replaced only when a new route differs from the drawn one, so it stays aligned with the
        // polylines list.
        val stepNames = remember { mutableListOf<String>() }
        val context = LocalContext.current
        val resources = context.resources
        // The address markers are rebuilt on the next map update whenever the shown list changes.
        LaunchedEffect(con_list) { isLoading.value = true }

        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // onMarkerSelect turns a marker into its position in addressMarkersList, which is -1
            // if the marker is absent. onAddressMarkersUpdated refills that list in place, so
            // every holder of it sees the new markers.
            MapContent(
                mapsRunsheetVm,
                state,
                map,
                userCurrentLocation,
                destinationLocation,
                isLoading,
                con_list,
                addressMarkersList,
                onMarkerSelect = { marker ->
                    Log.d("OnMarkerClick", "marker clicked :  $marker")
                    val index = addressMarkersList.indexOf(marker)
                    mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnMarkerClick(index))
                    marker.showInfoWindow()
                    println()
                },
                markerHolder,
                durationText,
                distanceText,
                stepNames,
                resources,
                onAddressMarkersUpdated = { newMarkers ->
                    addressMarkersList.clear()
                    addressMarkersList.addAll(newMarkers)
                }
            )
        }

        val listState = rememberLazyListState()
        Destinations(
            mapsRunsheetVm,
            addressMarkersList,
            map,
            con_list,
            listState,
            polylines,
            stepNames,
            destinationLocation,
            isLoading
        )

        // The constant key starts this collector once; it runs until the Column leaves
        // composition, suspended in collect().
        LaunchedEffect("viewModel_SideEffect") {
            mapsRunsheetVm.effect.onEach { effect ->
                Log.d("destinationScroll", " effect cached : ${effect}")
                when (val effect = effect) {
                    is MapsRunshhetContract.Effect.NavigationEffect -> {
                        onNavigationRequested(effect)
                    }
                    is MapsRunshhetContract.Effect.locationUpdated -> {
                        launch {
                            Log.d(
                                "mapTest", "effect  arrive with ${effect.location.latitude} and ${effect.location.longitude}"
                            )

                            // A latitude of exactly 0.0 counts as no fix and is neither used nor
                            // stored. For example, effects with latitude 0.0 and then 35.7 skip
                            // the first; the second moves the camera, because no location was
                            // stored yet, and is saved. Later effects only update the stored
                            // location.
                            if (userCurrentLocation.value == null && effect.location.latitude != 0.0) {
                                map.value?.moveCamera(effect.location, 1.0f)
                            }
                            if (effect.location.latitude != 0.0) {
                                userCurrentLocation.value = effect.location
                            }
                        }

                    }
                    is MapsRunshhetContract.Effect.ShowRoutePolyLine -> {
                        launch {
                            Log.d("destinationScroll", "polyLine effect is consuming")
                            val decodedSteps = mutableListOf<Polyline>()
                            val polyLines = effect.routeModel
                            if (polyLines != null) {
                                Log.d("destinationScroll", "clearing polylines is doing in NeshanMapView")
                                Log.d("destinationScroll", "current polyLines are to draw ${polyLines.stepsOverview}")
                                // Each encoded step string becomes its own Polyline, drawn with a
                                // fresh style from getLineStyle.
                                polyLines.stepsOverview.forEach { step ->
                                    val geoPolyline = Polyline(ArrayList(PolylineEncoding.decode(step)), getLineStyle())
                                    decodedSteps.add(geoPolyline)
                                }
                                durationText.value = polyLines.time
                                distanceText.value = polyLines.distance

                                // The old lines must be removed from the map before the list is
                                // cleared. Otherwise nothing would still reference them, and the
                                // previous route would stay drawn beneath the new one.
                                if (polylines != decodedSteps) {
                                    polylines.forEach { line ->
                                        map.value?.removePolyline(line)
                                    }
                                    polylines.run {
                                        clear()
                                        addAll(decodedSteps)
                                    }
                                    decodedSteps.forEach { line ->
                                        map.value?.addPolyline(line)
                                    }
                                    stepNames.run {
                                        clear()
                                        addAll(polyLines.stepNames)
                                    }
                                }
                            } else {
                                // A null routeModel clears the route: the lines are taken off the
                                // map, and step names and both texts are reset.
                                Log.d("destinationScroll", "clearing polylines is doing in NeshanMapView")
                                Log.d("destinationScroll", "current polyLines are to clear: ${polylines}")
                                polylines.forEach { line ->
                                    map.value?.removePolyline(line)
                                }
                                polylines.clear()
                                stepNames.clear()
                                durationText.value = null
                                distanceText.value = null
                            }
                        }
                    }
                    is MapsRunshhetContract.Effect.SelectedCardChanged -> {
                        // conIndex is used directly as the LazyList item index, so it must match
                        // the positions in the list Destinations shows.
                        launch {
                            // Scroll to the selected item
                            listState.smoothScrollToItem(effect.conIndex)
                        }
                    }
                    is MapsRunshhetContract.Effect.ShowSnackBarMessage -> {
                        // This runs inline in the collector, so the next effect waits if
                        // showVeldetraSnackBar suspends.
                        snackBarUtil.showVeldetraSnackBar(
                            message = effect.message,
                            snackBarType = effect.snackBarType
                        )
                    }
                }
            }.collect()
        }
    }

    // Placed outside the Column with a Unit key, so the init event is sent once per entry into
    // composition and not on recompositions.
    LaunchedEffect (Unit){
        mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnInitScreen)
    }
}

/**
 * Builds a new style on each call, with RGBA colour components and alpha 190 out of 255, so the
 * route line is partly transparent.
 */
fun getLineStyle(): LineStyle {
    val lineStyleCreator = LineStyleBuilder()
    lineStyleCreator.color = Color(2, 119, 189, 190)
    lineStyleCreator.width = 7f
    lineStyleCreator.stretchFactor = 0f
    return lineStyleCreator.buildStyle()
}
