/*
 * Draws one row of a reorderable lazy list. It takes the model at `index` from `items`, wraps a
 * ConsignmentItem in a ReorderableItem keyed by consignment number, and passes the drag flag down
 * so the row can change its look while it is moved.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

@Composable
fun LazyItemScope.ItemContent(
    index: Int,
    items: List<ConModel>,
    consList: SnapshotStateList<ConModel>,
    state: ReorderableLazyListState,
    consignmentsListVm: ConsignmentsListVm
) {
    // `index` must be within `items`, or this throws; only `consList` is logged, and it may differ
    // from `items`.
    val item = items[index]
    Log.d("filterCons" , "lazyColumn items : ${consList.map { it.consignmentNo }}")
    // The key is the consignment number, so the reorder state can follow this row across list
    // changes while it is dragged.
    ReorderableItem(state, key = item.consignmentNo) { isDragging ->
        ConsignmentItem(
            consignmentsListVm,
            model = item,
            dragging = isDragging
        )
    }
}
