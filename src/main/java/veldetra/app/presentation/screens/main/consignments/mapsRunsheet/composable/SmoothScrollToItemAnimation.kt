/*
 * Scrolls a lazy list by a pixel distance with a tween animation.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun smoothScrollToItemAnimation(
    state: LazyListState,
    estimatedDistance: Float,
    durationMillis: Int
) {
    // Shortens the animation to 80% of the request, truncated: 500 gives 400, 333 gives 266.
    val adjustedDur = (durationMillis * 0.8).toInt()
    state.animateScrollBy(estimatedDistance, tween(durationMillis = adjustedDur))
}
