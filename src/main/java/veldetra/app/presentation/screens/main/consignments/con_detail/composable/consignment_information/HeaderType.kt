package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import veldetra.app.presentation.R

/**
 * The sections of the consignment information card, each with the icon and title of its header.
 */
enum class HeaderType(@DrawableRes val iconResId: Int, @StringRes val textResId: Int) {
    ORIGIN(R.drawable.house, R.string.origin),
    DESTINATION(R.drawable.ic_location, R.string.destination),
    TIME(R.drawable.ic_time, R.string.time),
    PAYMENT(R.drawable.credit_card, R.string.payment),
    DESCRIPTION(R.drawable.message_ic, R.string.note)
}
