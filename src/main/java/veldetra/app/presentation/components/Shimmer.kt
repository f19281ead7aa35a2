/*
 * Builds a diagonal grey brush for loading placeholders: the gradient's end point slides from the
 * origin to (1000, 1000) once a second, then jumps back, so the pale band appears to sweep across.
 */
package veldetra.app.presentation.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Strong ends and a fainter middle give one light band inside the gradient.
 */
private val shimmerColors = listOf(
    Color.LightGray.copy(alpha = 0.6f),
    Color.LightGray.copy(alpha = 0.2f),
    Color.LightGray.copy(alpha = 0.6f),
)

/**
 * Moving grey gradient drawn in place of content that is still loading.
 */
@Composable
fun VeldetraShimmer(): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // With linear easing and Restart, translate rises about 1 px per ms, from 0 to 1000 over 1000
    // ms, then snaps to 0; past the end point the default clamp mode repeats the last colour.
    val translate by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerTranslate"
    )
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset.Zero,
        end = Offset(x = translate, y = translate)
    )
}
