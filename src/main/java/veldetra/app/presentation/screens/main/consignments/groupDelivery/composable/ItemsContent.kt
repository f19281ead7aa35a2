/*
 * Renders one group delivery row for a list index. It takes the model at that index and passes it,
 * together with the shared view model, to GroupDeliveryItem.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm
import veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow.GroupDeliveryItem

class ItemsContent(
    private val items: List<GroupConModel>,
    private val groupDeliveryVm: GroupDeliveryVm,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val model = items[index]
        GroupDeliveryItem(
            groupDeliveryVm = groupDeliveryVm,
            model = model,
            onRemoveItem = RemoveConsignmentAction(groupDeliveryVm),
            hasError = !model.isSuccess
        )
    }
}
