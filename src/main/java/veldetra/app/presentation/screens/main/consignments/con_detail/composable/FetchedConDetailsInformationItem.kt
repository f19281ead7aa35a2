/*
 * Draws one lazy-list item: the consignment information block for the fetched consignment, backed
 * by the detail view model, then a 16 dp gap before the next item.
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
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information.ConsignmentInformation

class FetchedConDetailsInformationItem(
    private val fetchedCon: ConModel,
    private val consignmentDetailVm: ConsignmentDetailVm
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        ConsignmentInformation(
            fetchedCon,
            consignmentDetailVm
        )
        // Shorter than the 29 dp gap used after the header item, so the spacing between items is
        // not uniform.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
