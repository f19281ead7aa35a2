/*
 * Shows a horizontally scrolling strip of consignment cards on the runsheet map screen, which can
 * be reordered by dragging, plus a helper that animates a LazyListState to an item. Destinations
 * reads the view model state to choose between an error item, loading placeholders, an empty item
 * or the cards. It turns card taps and drags into view model events, and it also acts on the map
 * directly by setting the camera target, opening info windows and removing polylines.
 * ConsignmentItemCard lays out each card, and its action buttons go through RunsheetItemIcon,
 * which handles enabling and dimming. The location button picks a marker by the card's index, so
 * it relies on addressMarkersList being in the same order as consList.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import android.util.Log

import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.ui.platform.LocalContext
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.util.conType.ConsignmentType
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.util.isNumberValid
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.neshan.common.model.LatLng
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.model.Marker
import org.neshan.mapsdk.model.Polyline

import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Builds the consignment strip. Reorder callbacks and card buttons send events to mapsRunsheetVm
 * or write the shared MutableState values the caller passed in: moveCameraState for the camera and
 * itemsReorderState as a flag that the user reordered the list.
 */
@Composable
fun Destinations(
    mapsRunsheetVm: MapsRusnheetVM,
    addressMarkersList: List<Marker>,
    map: MutableState<MapView?>,
    consList: List<ConModel>,
    lazyListState: LazyListState,
    currentpolyLineList: List<Polyline>,
    stepNames: List<String>,
    moveCameraState: MutableState<LatLng?>,
    itemsReorderState: MutableState<Boolean>
) {

    // The state is read once per composition and the same snapshot is handed to every card, so all
    // cards agree on the selection, the sheet type and the routing flags.
    val uiState = mapsRunsheetVm.viewState.value
    val context = LocalContext.current

    // The callback fires for each step of a drag. from.index and to.index are positions in the
    // LazyRow, and they match consList positions only because the card branch adds no other items.
    val reorderState = rememberReorderableLazyListState(
        lazyListState = lazyListState,
    ) { from, to ->

        mapsRunsheetVm.setEvent(
            MapsRunshhetContract.Event.OnConsignmentsOrderChange(
                fromIndex = from.index, toIndex = to.index
            )
        )
        // The flag is set on every move and never cleared here, so it stays true after the first
        // drag.
        itemsReorderState.value = true
        // Every marker's info window is hidden.
        addressMarkersList.forEach { it.hideInfoWindow() }
    }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(MyColors.consignmentHeaderColor)
            .background(MyColors.consignmentHeaderColor)
            .padding(16.dp),
        state = lazyListState,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Check if there's an error fetching consignments
        if (uiState.fetchConsError) {
            // Each return@LazyRow stops adding items, so only one branch shows. An error wins over
            // loading, and loading wins over an empty list.
            item { ConsignmentsErrorItem(mapsRunsheetVm) }
            return@LazyRow
        }

        val isLoading = uiState.consLoading
        if (isLoading) {
            // Two placeholder cards stand in for the list while consignments load.
            items(2) { ConsignmentSkeletonItem() }
            return@LazyRow
        }

        // The empty check uses filteredConsList, while the cards below are built from the consList
        // parameter.
        val isEmpty = uiState.filteredConsList.isEmpty()
        if (isEmpty) {
            item { NoConsignmentsItem() }
            return@LazyRow
        }

        // The same key is given to itemsIndexed and ReorderableItem so the reorder state can link
        // the dragged item to its lazy item while positions change.
        itemsIndexed(
            consList,
            key = { index, item -> consignmentKey(index, item) }
        ) { index, item ->
            ReorderableItem(reorderState, key = consignmentKey(index, item)) { isDragging ->

                ConsignmentItemCard(
                    item = item, index = index, uiState = uiState,
                    onCardClick = {
                        moveCameraState.value = LatLng(item.receiver.geo.lat.toDouble(), item.receiver.geo.lng.toDouble())
                        mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnOrderClick(item))
                    },
                    onConsignmentDetailClick = { mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnOrderDetailClick(item)) },
                    onMobileClick = { mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnOrderMobileClick(context, item)) },
                    onLocationClick = { addressMarkersList.getOrNull(index)?.showInfoWindow() },
                    onRerouteClick = {
                        currentpolyLineList.forEach { map.value?.removePolyline(it) }
                        mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnOrderRerouteClick)
                    },
                    dragging = isDragging
                )
            }
        }

    }
}

/**
 * Scrolls to targetIndex so that the item's start lands scrollOffset pixels from the viewport
 * start. It uses an exact animation when the item is visible and an estimate followed by a snap
 * when it is not.
 */
suspend fun LazyListState.smoothScrollToItem(
    targetIndex: Int,
    scrollOffset: Int = 0,
    durationMillis: Int = 1000
) = coroutineScope {
    val targetItem = layoutInfo.visibleItemsInfo.find { it.index == targetIndex }

    // A visible item's offset is its distance from the viewport start. For example, offset 450
    // with scrollOffset 16 scrolls by 434 pixels.
    if (targetItem != null) {
        animateScrollBy(
            value = (targetItem.offset - scrollOffset).toFloat(),
            animationSpec = tween(durationMillis = durationMillis)
        )
    } else {
        // The estimate needs at least one visible item, because the average of an empty list is
        // NaN. With sizes 200, 200 and 216 the average is about 205.3. If the first visible index
        // is 2 and the target is 7, the scroll is 5 × 205.3, about 1027 pixels. A target before
        // the first visible item gives a negative distance and scrolls backwards.
        val averageItemSize = layoutInfo.visibleItemsInfo.map { it.size }.average().toFloat()
        val estimatedItemsCount = targetIndex - firstVisibleItemIndex
        val totalDistance = estimatedItemsCount * averageItemSize

        // Scroll by an estimated distance first, then settle exactly on the target item
        launch { animateScrollBy(totalDistance, tween(durationMillis = durationMillis)) }
        // After 80% of the duration (800 ms by default), animateScrollToItem starts a new scroll.
        // A new scroll on a LazyListState cancels the one in progress, so the estimated animation
        // is cut off and replaced by an exact jump. coroutineScope then returns once the launched
        // child has ended.
        delay((durationMillis * 0.8).toLong())
        animateScrollToItem(
            index = targetIndex, scrollOffset = scrollOffset
        )
    }
}

/**
 * Draws one fixed 200×180 dp card. It must run inside a ReorderableItem because it uses
 * draggableHandle from that scope. The card only reports clicks through its callbacks and never
 * changes state itself.
 */
@Composable
fun ReorderableCollectionItemScope.ConsignmentItemCard(
    item: ConModel, index: Int, uiState: MapsRunshhetContract.State, onCardClick: (ConModel) -> Unit, onConsignmentDetailClick: (ConModel) -> Unit, onMobileClick: (ConModel) -> Unit, onLocationClick: (ConModel) -> Unit, onRerouteClick: () -> Unit, dragging: Boolean
) {


    Card(
        shape = RoundedCornerShape(8.dp), elevation = CardDefaults.cardElevation(defaultElevation = 8.dp), modifier = Modifier
            .size(width = 200.dp, height = 180.dp)
            // Highlights the currently selected consignment
            .composed {
                // Equality (==) with selectedCon decides the border, so only the card whose model
                // equals the selection gets the 2 dp primary outline.
                if (uiState.selectedCon == item) border(
                    2.dp,
                    MaterialTheme.colorScheme.primary,
                    RoundedCornerShape(8.dp)
                ) else this
            }
            .clickable { onCardClick(item) }
    ) {
        // Logs the drag flag each time the card content recomposes.
        Log.d("addressDrag", "item  is $dragging")
        // While the card is being dragged, its background changes from white to the drop-down menu
        // colour as visual feedback.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(if (dragging) MyColors.dropDownMenuBackgroundColor else Color.White)
                .padding(8.dp), verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start
        ) {

            // This header column and the address column both have weight 1f, so they split equally
            // the height left after the divider and the 30 dp action row.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {


                // Only this header row is the drag handle. Drags start here, while taps on the
                // rest of the card still reach the click handlers.
                Row(Modifier
                    .fillMaxWidth()
                    .draggableHandle(), verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.SpaceBetween) {

                    VeldetraIcon(R.drawable.order_detail_ic, Modifier
                        .size(24.dp)

                        .clickable {
                            onConsignmentDetailClick(item)
                        }, MaterialTheme.colorScheme.primary)

                    // On a pickup sheet the card shows the sender's name; on any other sheet type
                    // it shows the receiver's.
                    val textToShow = if (uiState.consignmentType == ConsignmentType.PICKUP_SHEET) {
                        item.sender.fullName
                    } else {
                        item.receiver.fullName
                    }
                    VeldetraText(
                        modifier = Modifier.weight(1f),
                        text = textToShow, style = regularTextStyle.copy(fontSize = 11.sp), textAlign = TextAlign.Center, maxLines = 1
                    )

                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(Color.White, shape = CircleShape)
                            .border(2.dp, MaterialTheme.colorScheme.primary, shape = CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The badge shows the item's sortingNumber, nudged up 1 dp inside the 24
                        // dp circle.
                        VeldetraText(
                            modifier = Modifier.offset(y = (-1).dp),
                            text = item.sortingNumber.toString(),
                            style = boldTextStyle.copy(fontSize = 16.sp)
                        )
                    }

                }
            }

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .padding(top = 4.dp)
                    .alpha(0.8f), color = MaterialTheme.colorScheme.primary, thickness = 0.65.dp
            )


            // The address follows the same rule as the name: sender on pickup sheets, receiver
            // otherwise.
            val addressText = if (uiState.consignmentType == ConsignmentType.PICKUP_SHEET) {
                item.sender.address
            } else {
                item.receiver.address
            }
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                Spacer(modifier = Modifier.height(5.dp))


                VeldetraText(
                    text = addressText,
                    style = regularTextStyle.copy(fontSize = 12.sp),
                    textAlign = TextAlign.Start,
                    maxLines = 4
                )

                Spacer(modifier = Modifier.height(8.dp))
            }

            // The phone button is enabled only when isNumberValid returns true for this item;
            // otherwise it is dimmed and does not react to taps.
            val receiverNumberBool = isNumberValid(item)
            Row(Modifier.fillMaxWidth().height(30.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {

                RunsheetItemIcon(onClick = { onMobileClick(item) }, selected = receiverNumberBool, size = 30.dp) {
                    VeldetraIcon(R.drawable.phone_message_ic, Modifier.fillMaxSize(), MaterialTheme.colorScheme.primary)
                }

                // The location button is always enabled.
                RunsheetItemIcon(onClick = { onLocationClick(item) }, selected = true, size = 30.dp) {
                    VeldetraIcon(R.drawable.ic_location, Modifier.fillMaxSize(), MaterialTheme.colorScheme.primary)
                }

                val currentLocationForReroute = uiState.currentLocation
                // Reroute is enabled only when all four conditions hold: this card is selected, no
                // route is loading, a current location is known and there is no routing error. For
                // example, a selected card with a location but routeLoading true stays dimmed.
                val enableRerouteButton =
                    uiState.selectedCon == item && !uiState.routeLoading && currentLocationForReroute != null && uiState.routingError.not()
                RunsheetItemIcon(onClick = onRerouteClick, selected = enableRerouteButton, size = 28.dp) {
                    VeldetraIcon(R.drawable.navigation_ic, Modifier.fillMaxSize(), MaterialTheme.colorScheme.primary)
                }

            }


        }
    }
}

/**
 * Wraps an action icon at a given size. When selected is false it turns off the click handler and
 * draws the content at 30% opacity, so disabled buttons look faded and ignore taps.
 */
@Composable
private fun RunsheetItemIcon(
    onClick: () -> Unit,
    selected: Boolean,
    size: Dp,
    content: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .size(size)
            .clickable(enabled = selected, onClick = onClick)
            .alpha(if (selected) 1f else 0.3f),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
