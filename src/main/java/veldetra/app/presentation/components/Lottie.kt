/*
 * Plays a raw-resource Lottie animation on an endless loop in Compose: the resource loads into a
 * composition, progress is animated against it at the given speed, and LottieAnimation draws that
 * progress at the modifier's size.
 */
package veldetra.app.presentation.components

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun VeldetraLottie(
    @RawRes rawJson: Int,
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .scale(3f, 3f),
    speed: Float = 1f,
    // Extra scale on top of the modifier's
    scale: Float = 1f
) {
    var isPlaying by remember {
        mutableStateOf(true)
    }
    // Null until the raw resource finishes loading, so nothing is drawn before then.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(rawJson)
    )
    // Loops the animation indefinitely
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = isPlaying,
        restartOnPlay = false,
        speed = speed,
        iterations = Int.MAX_VALUE,
    )
    // Extra scale multiplies the modifier's own: the default 3 with scale 2 draws at 6 times.
    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = if (scale == 1f) modifier else modifier.scale(scale),
    )
}
