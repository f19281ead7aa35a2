/*
 * Wraps content in MaterialTheme with a fixed light colour scheme and typography built from the
 * IranSans styles; no dark scheme is defined, so system dark mode does not change these colours.
 */
package veldetra.app.presentation.screens.activity.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Roles that are not set here keep lightColorScheme's default values.
 */
private val LightColorScheme = lightColorScheme(
    primary = MainColor,
    onPrimary = Color.White,
    secondary = SecondaryColor,
    onSecondary = Color.Black,
    background = BackgroundColor,
    surface = BackgroundColor,
    surfaceVariant = Color(0xFFF2F2F2),
)

/**
 * Styles that are not listed keep Material's defaults and so do not use IranSans.
 */
private val VeldetraTypography = Typography(
    bodyLarge = regularTextStyle.copy(fontSize = 16.sp),
    bodyMedium = regularTextStyle,
    labelLarge = mediumTextStyle,
    titleMedium = boldTextStyle.copy(fontSize = 16.sp),
)

/**
 * The app's single (light) theme.
 */
@Composable
fun VeldetraTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = LightColorScheme,
        typography = VeldetraTypography,
        content = content
    )
}
