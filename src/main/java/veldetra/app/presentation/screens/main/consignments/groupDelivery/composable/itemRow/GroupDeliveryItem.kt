/*
 * Draws one consignment as a card in the group delivery list. GroupDeliveryItem builds the
 * shadowed card frame, CardContent fills it with a header and a body, and the body adds a divider
 * and the sender and receiver address blocks. The view model is passed down unchanged to each
 * address block. The removal callback goes only to the header. The hasError flag is read twice:
 * once for the card border and once for the background tint.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable.itemRow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DrawerDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.domain.model.home.consignments.groupModel.GroupConModel
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

/**
 * Both text styles share the address content colour and differ only in size, 16sp against 14sp.
 */
val titleTextStyle = TextStyle(
    color = MyColors.addressContent,
    fontSize = 16.sp)
val contentTextStyle = TextStyle(
    color = MyColors.addressContent,
    fontSize = 14.sp
)
@Composable
fun GroupDeliveryItem(
    groupDeliveryVm: GroupDeliveryVm,
    model: GroupConModel = GroupConModel(),
    onRemoveItem: (String) -> Unit,
    hasError: Boolean = false,
) {
    // The error border is added through then() only when hasError is true; otherwise the empty
    // Modifier leaves the chain as it was. The shadow, the border and the card all use 4dp
    // corners, so the red outline follows the card edge.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(
                elevation = 10.dp, shape = RoundedCornerShape(4.dp), ambientColor = Color.Black.copy(alpha = 0.9f),
                spotColor = Color.Black.copy(alpha = 0.9f)
            )
            .then(
                if (hasError) Modifier.border(
                    width = 1.dp,
                    color = MyColors.errorColor,
                    shape = RoundedCornerShape(4.dp)
                ) else Modifier
            ),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        content = { CardContent(groupDeliveryVm,model,onRemoveItem,hasError) })

}

@Composable
private fun CardContent(
    vm: GroupDeliveryVm,
    model: GroupConModel = GroupConModel(),
    onRemoveItem: (String) -> Unit,
    hasError: Boolean
) {
    // Faint red tint over the drawer background, used when the item has an error
    val errorBackgroundColor = Color(0xFFB7040D).copy(alpha = 0.1f)
        .compositeOver(DrawerDefaults.backgroundColor)
    // With no error the background matches the card's white container, so the card looks plain.
    // With an error the red tint shows across the whole column.
    val backgroundColor = if (!hasError) Color.White else errorBackgroundColor
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(backgroundColor)
            .padding(top = 8.dp, bottom = 12.dp)
    ) {
        // The header gets the whole GroupConModel and the remove callback. The body gets only the
        // nested con.
        ConsignmentItemHeader(model, onRemoveItem)
        ConsignmentItemBody(vm, model.con)
    }
}

@Composable
private fun ConsignmentItemBody(
    vm: GroupDeliveryVm,
    model: ConModel,
) {
    Column {
        // The divider is inset 8.5dp on each side and sits 8dp below the header.
        Divider(
            modifier = Modifier.padding(start = 8.5.dp, top = 8.dp, end = 8.5.dp),
            thickness = 1.dp,
            color = MyColors.consignmentItemDividerColor
        )
        AddressesSection(model, vm)
    }
}

@Composable
private fun AddressesSection(model: ConModel, vm: GroupDeliveryVm) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 9.dp, horizontal = 16.dp)
    ) {
        // The sender block always comes first and the receiver second, with 16dp between them.
        // Both get the same model and view model and differ only in customerType.
        AddressBlock(customerType = CustomerType.SENDER, model, vm)
        Spacer(modifier = Modifier.height(16.dp))
        AddressBlock(customerType = CustomerType.RECEIVER, model, vm)
    }
}
