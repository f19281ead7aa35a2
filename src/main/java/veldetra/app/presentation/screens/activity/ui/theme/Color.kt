/*
 * Colour constants written as 0xAARRGGBB longs. Four base colours feed the Material colour scheme
 * in Theme.kt. MyColors is a flat set of named colours that screens read directly, so editing a
 * value there changes every screen that uses it.
 */
package veldetra.app.presentation.screens.activity.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * All literals here start with FF alpha, so every colour is fully opaque.
 */
val MainColor = Color(0xFF6200EE)
val DarkMainColor = Color(0xFF3700B3)
val SecondaryColor = Color(0xFFBB86FC)
val BackgroundColor = Color(0xFFFFFFFF)

/**
 * Fixed colours of the screens, read directly (not through MaterialTheme).
 */
object MyColors {
    // This is an alias rather than a copy of the literal, so it follows DarkMainColor whenever
    // that value changes.
    val DarkerMainColor = DarkMainColor

    val textFieldInputColor = Color(0xFF333333)
    val textFieldHintColor = Color(0xFF969696)

    val consignmentHeaderColor = Color(0xFFF2F2F2)
    val consignmentHeaderTextColor = Color(0xFF5F5F5F)
    val consignmentHeaderContentTextColor = Color(0xFF212121)
    val consignmentDetailHeaderTextColor = Color(0xFF424242)
    val consignmentItemDividerColor = Color(0xFFE0E0E0)
    val contentItemDetailTextColor = Color(0xFF616161)

    val addressTitle = Color(0xFF757575)
    val addressContent = Color(0xFF424242)
    // Follows MainColor, as itemsCountTextColor does, so these stay in step with the theme's
    // primary colour.
    val addressIconsColor = MainColor
    val addressIconsBackgroundColor = Color(0xFFEDE7F6)

    val searchBarColor = Color(0xFFF5F5F5)
    val signatureBackGround = Color(0xFFF0F0F0)
    val dropDownMenuBackgroundColor = Color(0xFFFFFFFF)
    val subjectBorderColor = Color(0xFFE0E0E0)

    val expandIconColor = Color(0xFF616161)
    val expandIconBackgroundColor = Color(0xFFEEEEEE)
    val greyOutColor = Color(0xFFBDBDBD)

    val itemsCountTextColor = MainColor
    val itemsCountBackgroundColor = Color(0xFFEDE7F6)

    // SnackBarType uses this as the Error snackbar's border; successColor and
    // snackBarPositiveBackGroundColor style the Success type.
    val errorColor = Color(0xFFB7000D)
    val successColor = Color(0xFF2E7D32)
    val snackBarPositiveBackGroundColor = Color(0xFFE8F5E9)
    // It has the same value as successColor but is a separate constant, so changing one leaves the
    // other as it is.
    val walletTextColor = Color(0xFF2E7D32)

    val calendarDaysTextColor = Color(0xFF212121)
    val calendarDaysIntervalBackgroundColor = Color(0xFFE8DEF8)

    val reportsSectionBackgroundColor = Color(0xFFF5F5F5)
    val reportsSectionForegroundColor = Color(0xFFFFFFFF)
    val reportsSectionTextColor = Color(0xFF424242)
    val reportsSectionCancelledTypeTextColor = Color(0xFF9E9E9E)
}
