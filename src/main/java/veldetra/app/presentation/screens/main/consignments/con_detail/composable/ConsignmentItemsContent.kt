/*
 * Wraps a loaded consignment as a composable lazy-list item body, so it can be passed where a
 * LazyItemScope content lambda is expected.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_items.ConsignmentItems

private class ConsignmentItemsContent(private val fetchedCon: ConModel) :
    @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        ConsignmentItems(fetchedCon)
    }

}
