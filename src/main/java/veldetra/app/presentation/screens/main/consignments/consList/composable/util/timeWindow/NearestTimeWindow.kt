package veldetra.app.presentation.screens.main.consignments.consList.composable.util.timeWindow

import veldetra.app.domain.model.util.timeWindow.TimeWindowModel
import java.util.Calendar

/**
 * The window around the current time: the one whose start..end ("HH:mm") holds the time of day,
 * else the one whose start or end lies nearest to it. Null for an empty list.
 */
fun getNearestTimeWindow(list: List<TimeWindowModel>): TimeWindowModel? {
    val now = Calendar.getInstance()
    val minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
    return list.firstOrNull { window ->
        val start = window.start.toMinuteOfDay()
        val end = window.end.toMinuteOfDay()
        start != null && end != null && minute in start..end
    } ?: list.minByOrNull { window ->
        listOfNotNull(window.start.toMinuteOfDay(), window.end.toMinuteOfDay())
            .minOfOrNull { kotlin.math.abs(it - minute) } ?: Int.MAX_VALUE
    }
}

/** "HH:mm" (or "H") to minutes since midnight; null when it isn't a time. */
private fun String.toMinuteOfDay(): Int? {
    val parts = trim().split(":")
    val hour = parts.getOrNull(0)?.toIntOrNull() ?: return null
    val minute = parts.getOrNull(1)?.toIntOrNull() ?: 0
    return hour * 60 + minute
}
