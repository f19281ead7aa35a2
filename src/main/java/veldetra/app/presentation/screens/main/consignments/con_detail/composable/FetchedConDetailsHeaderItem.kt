/*
 * Draws one lazy-list item: the consignment header for the fetched consignment, wired to the
 * detail view model, followed by a fixed 29 dp gap before the next item.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

class FetchedConDetailsHeaderItem(
    private val fetchedCon: ConModel,
    private val consignmentDetailVm: ConsignmentDetailVm
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        ConsignmentDetailHeader(
            fetchedCon,
            consignmentDetailVm
        )
        // This gap belongs to the item, so the spacing below the header moves with it if the list
        // order changes.
        Spacer(modifier = Modifier.height(29.dp))
    }
}
