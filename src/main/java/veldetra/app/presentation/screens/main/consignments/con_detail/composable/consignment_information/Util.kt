package veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_information

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

@Composable
fun DashedLine(modifier: Modifier) {
    // Dashes are 20px drawn, 10px gap, starting at phase 0; these are pixels, so dash length
    // changes with screen density.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(20f, 10f), 0f)

    Canvas(
        modifier = modifier
            .height(1.dp) // Adjust the height of the dashed line
    ) {
        drawLine(
            color = MyColors.consignmentItemDividerColor,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
            pathEffect = pathEffect
        )
    }
}

/**
 * Only length and prefix are checked: "9123456789" and "09123456789" pass, while null or
 * "+989123456789" fail.
 */
fun isPhoneNumberValidForCall(phoneNumber: String?): Boolean {
    // Check if the phone number is not null and is in one of the valid formats
    return phoneNumber != null &&
            ((phoneNumber.length == 10 && phoneNumber.startsWith("9")) ||
                    (phoneNumber.length == 11 && phoneNumber.startsWith("09")))
}
