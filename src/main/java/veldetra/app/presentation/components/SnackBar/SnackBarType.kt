package veldetra.app.presentation.components.SnackBar

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

/**
 * The look of a snackbar: its border (also used for the icon and text), background and icon.
 */
enum class SnackBarType(
    val borderColor: Color,
    val backGroundColor: Color,
    @DrawableRes val iconResId: Int
) {
    Success(
        borderColor = MyColors.successColor,
        backGroundColor = MyColors.snackBarPositiveBackGroundColor,
        iconResId = R.drawable.tick_circle_ic
    ),
    Error(
        borderColor = MyColors.errorColor,
        backGroundColor = Color(0xFFFFEBEE),
        iconResId = R.drawable.exclamation_mark
    )
}
