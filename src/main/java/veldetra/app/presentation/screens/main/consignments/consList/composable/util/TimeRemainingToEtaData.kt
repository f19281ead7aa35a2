package veldetra.app.presentation.screens.main.consignments.consList.composable.util

import androidx.compose.ui.graphics.Color

/**
 * One tick of the ETA countdown: the time left (or past) as "HH:mm:ss" and the colour to show it
 * in; cardStatus is an optional status text of the card it belongs to.
 */
data class TimeRemainingToEtaData(
    val timeText: String,
    val timerTextColor: Color,
    val cardStatus: String? = null
)
