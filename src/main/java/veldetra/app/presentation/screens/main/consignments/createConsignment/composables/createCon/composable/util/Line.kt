package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * One straight piece of a signature stroke, in the pad's pixels. A drag on the pad becomes a chain
 * of these.
 */
data class Line(
    val start: Offset,
    val end: Offset,
    val color: Color = Color.Black,
    val strokeWidth: Float = 6f
)
