/*
 * Renders one consignment row of a reorderable lazy list by wrapping a card in a drag-aware item
 * keyed by consignment number. Each composition builds fresh action objects for the card. They all
 * share the map, the drawn polyline list, the step names and the view model, so camera moves,
 * rerouting, calls and navigation act on the same map state.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM

import org.neshan.common.model.LatLng
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.model.Marker
import org.neshan.mapsdk.model.Polyline

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

// LazyList item content: a reorderable consignment card for each destination.
class ItemContent(
    private val items: List<ConModel>,
    private val state: ReorderableLazyListState,
    private val uiState: MapsRunshhetContract.State,
    private val moveCameraState: MutableState<LatLng>,
    private val currentPolyLineList: MutableList<Polyline>,
    private val stepNames: MutableList<String>,
    private val mapsRunsheetVm: MapsRusnheetVM,
    private val addressMarkersList: List<Marker>,
    private val map: MutableState<MapView?>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be inside items, otherwise this lookup throws before anything is drawn.
        val item = items[index]
        // Two items with the same consignmentNo would produce the same key, for example two rows
        // both giving "con_42", and Compose lazy lists reject duplicate keys.
        val key = "con_${item.consignmentNo}"
        scope.ReorderableItem(
            state,
            key = key
        ) { dragging ->
            val context = LocalContext.current
            // Here this is the scope that ReorderableItem supplies, and dragging is the value its
            // lambda receives. The rerouting-list callback removes each polyline from the map
            // before it clears the lists, because clearing first would leave those lines drawn. It
            // then sends the reroute event. If map.value is null, removal is skipped but the lists
            // are still cleared.
            ConsignmentItemCard(
                scope = this,
                item = item,
                index = index,
                uiState = uiState,
                onMove = ConsignmentItemMoveCameraAction(
                    uiState = uiState,
                    item = item,
                    moveCameraState = moveCameraState,
                    currentPolyLineList = currentPolyLineList,
                    stepNames = stepNames,
                    mapsRunsheetVm = mapsRunsheetVm,
                    addressMarkersList = addressMarkersList,
                    index = index,
                    map = map
                ),
                onOrderRerouting = ConsignmentItemRerouteAction(
                    mapsRunsheetVm = mapsRunsheetVm,
                    item = item
                ),
                onCall = ConsignmentItemCallAction(
                    mapsRunsheetVm = mapsRunsheetVm,
                    context = context
                ),
                onNavigation = ConsignmentItemNavigateAction(
                    mapsRunsheetVm = mapsRunsheetVm,
                    context = context
                ),
                onReroutingBuList = {
                    currentPolyLineList.forEach { polyline ->
                        map.value?.removePolyline(polyline)
                    }
                    stepNames.clear()
                    currentPolyLineList.clear()
                    mapsRunsheetVm.setEvent(MapsRunshhetContract.Event.OnOrderRerouteClick)
                },
                draggableModifier = dragging
            )
        }
    }
}
