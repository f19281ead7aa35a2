/*
 * Declares the IranSans family and three 14 sp black text styles that differ only in weight;
 * Theme.kt builds the Material typography from them.
 */
package veldetra.app.presentation.screens.activity.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R

/**
 * All three weights point to the same font resource, declared once for each weight.
 */
val IranSans = FontFamily(
    Font(R.font.iransans, FontWeight.Normal),
    Font(R.font.iransans, FontWeight.Medium),
    Font(R.font.iransans, FontWeight.Bold),
)

/**
 * Theme.kt copies this style at 16 sp for titleMedium; its other fields carry over unchanged.
 */
val boldTextStyle = TextStyle(
    fontFamily = IranSans,
    fontWeight = FontWeight.Bold,
    fontSize = 14.sp,
    color = Color.Black,
)

val mediumTextStyle = TextStyle(
    fontFamily = IranSans,
    fontWeight = FontWeight.Medium,
    fontSize = 14.sp,
    color = Color.Black,
)

val regularTextStyle = TextStyle(
    fontFamily = IranSans,
    fontWeight = FontWeight.Normal,
    fontSize = 14.sp,
    color = Color.Black,
)
