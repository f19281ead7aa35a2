/*
 * Renders one consignment inside a tab's box by delegating to ConsignmentItem, passing the
 * highlighted flag through as its dragging argument.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

@Composable
fun BoxScope.ConsListTabItemContent(
    highlighted: Boolean,
    consignmentsListVm: ConsignmentsListVm,
    consignment: ConModel,
) {
    // The BoxScope receiver is not used here. It only restricts calls to inside a box.
    ConsignmentItem(
        consignmentsListVm = consignmentsListVm,
        model = consignment,
        dragging = highlighted
    )
}
