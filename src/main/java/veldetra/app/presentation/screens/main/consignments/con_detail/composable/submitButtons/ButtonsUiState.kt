/*
 * Maps each consignment step to its two status buttons. BtnParams describes one button: positive
 * and negative build visible buttons in the main or error colour with white text, and hidden is
 * the single invisible value that every missing button reuses.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.ui.theme.MainColor
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm.StatusesToSubmit

/**
 * One status button: whether it shows, its colours and text, and the status it submits.
 */
data class BtnParams(
    val visibility: Boolean,
    val btnBackgroundColor: Color,
    @StringRes val textId: Int,
    val btnTextColor: Color,
    val statusToSubmit: StatusesToSubmit,
)

/**
 * A visible button in MainColor with white text.
 */
private fun positive(@StringRes textId: Int, status: StatusesToSubmit) =
    BtnParams(true, MainColor, textId, Color.White, status)

private fun negative(@StringRes textId: Int, status: StatusesToSubmit) =
    BtnParams(true, MyColors.errorColor, textId, Color.White, status)

/**
 * Shared by all hidden slots; visibility is false and both colours are transparent.
 */
private val hidden = BtnParams(false, Color.Transparent, R.string.submitStatus, Color.Transparent, StatusesToSubmit.Pickup)

/**
 * The pair of status buttons (positive first) offered for a consignment's sheet and status.
 */
enum class ButtonsUiState(val positiveBtnParams: BtnParams, val negativeBtnParams: BtnParams) {
    /**
     * For example, Pickup shows pickupBtn, which submits Pickup, and notPickupBtn, which submits
     * NotPickup. The arrival and return steps have only a positive button, and
     * UnavailableToSubmitStatus hides both.
     */
    UnavailableToSubmitStatus(hidden, hidden),
    OriginArrival(positive(R.string.getOrigin, StatusesToSubmit.ArrivalOrigin), hidden),
    Pickup(positive(R.string.pickupBtn, StatusesToSubmit.Pickup), negative(R.string.notPickupBtn, StatusesToSubmit.NotPickup)),
    DestinationArrival(positive(R.string.getDestination, StatusesToSubmit.ArrivalDestination), hidden),
    Delivery(positive(R.string.deliveryBtn, StatusesToSubmit.Delivery), negative(R.string.notDeliveryBtn, StatusesToSubmit.NotDelivery)),
    ArrivalOriginOnReturn(positive(R.string.ARRStatusBtn, StatusesToSubmit.ArrivalOriginOnReturn), hidden),
    ReturnOrigin(positive(R.string.RoStatusBtn, StatusesToSubmit.ReturnOrigin), hidden)
}
