/*
 * Holds the fixed look of the two group submit buttons, with each enum entry pairing one
 * GroupButtonParams for the positive button and one for the negative. Both entries keep both
 * buttons visible with white text. In both, the positive button submits Delivery with deliveryBtn
 * and the negative submits NotDelivery with notDeliveryBtn. Only the background colours tell the
 * entries apart, so a screen changes the buttons by picking an entry and keeps no state of its own
 * per button.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.ui.theme.MainColor
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

/**
 * How one of the group submit buttons looks and which status it submits.
 */
data class GroupButtonParams(
    val visibility: Boolean,
    val btnBackgroundColor: Color,
    val statusToSubmit: GroupDeliveryVm.StatusesToSubmit,
    @StringRes val textId: Int,
    val btnTextColor: Color
)

/**
 * The states of the group submit buttons: Delivery submits delivered or not delivered for the
 * whole list; UnavailableToSubmitStatus draws the same buttons greyed out.
 */
enum class GroupButtonsUiState(
    val positiveBtnParams: GroupButtonParams,
    val negativeBtnParams: GroupButtonParams
) {
    /**
     * Positive on MainColor, negative on black. UnavailableToSubmitStatus below differs only in
     * these two colours, so a change to a status or text must be made in both entries.
     */
    Delivery(
        positiveBtnParams = GroupButtonParams(
            visibility = true,
            btnBackgroundColor = MainColor,
            statusToSubmit = GroupDeliveryVm.StatusesToSubmit.Delivery,
            textId = R.string.deliveryBtn,
            btnTextColor = Color.White
        ),
        negativeBtnParams = GroupButtonParams(
            visibility = true,
            btnBackgroundColor = Color.Black,
            statusToSubmit = GroupDeliveryVm.StatusesToSubmit.NotDelivery,
            textId = R.string.notDeliveryBtn,
            btnTextColor = Color.White
        )
    ),
    UnavailableToSubmitStatus(
        positiveBtnParams = GroupButtonParams(
            visibility = true,
            btnBackgroundColor = MyColors.greyOutColor,
            statusToSubmit = GroupDeliveryVm.StatusesToSubmit.Delivery,
            textId = R.string.deliveryBtn,
            btnTextColor = Color.White
        ),
        negativeBtnParams = GroupButtonParams(
            visibility = true,
            btnBackgroundColor = MyColors.greyOutColor,
            statusToSubmit = GroupDeliveryVm.StatusesToSubmit.NotDelivery,
            textId = R.string.notDeliveryBtn,
            btnTextColor = Color.White
        )
    )
}
