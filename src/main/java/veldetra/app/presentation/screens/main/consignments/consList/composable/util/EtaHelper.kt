/*
 * Turns an "HH:mm" ETA into a flow that ticks once a second with the formatted time and a text
 * colour. updateRemainingTime parses the input and sets a target for today in the Persian
 * calendar. isEtaTimeAhead then chooses counting down or counting up. Either way, a difference
 * Calendar moves by one second per emission and formatTime renders it. Bad input gives a single
 * zero emission in the error colour.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable.util

import android.util.Log
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import com.ibm.icu.util.Calendar
import com.ibm.icu.util.ULocale
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun updateRemainingTime(
    inputTime: String,
): Flow<TimeRemainingToEtaData> {
    val persianLocale = ULocale("fa_IR@calendar=persian")
    val targetTime = Calendar.getInstance(persianLocale)
    val currentTime = Calendar.getInstance(persianLocale)
    val timeDifference = Calendar.getInstance(persianLocale)
    // Only the parsing before the flow is built is guarded; the flow body runs later, when it is
    // collected.
    return try {
        val parts = inputTime.split(":")
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()
        val currentHour = currentTime.get(Calendar.HOUR_OF_DAY)
        val currentMinute = currentTime.get(Calendar.MINUTE)
        targetTime.set(Calendar.HOUR_OF_DAY, hours)
        targetTime.set(Calendar.MINUTE, minutes)
        Log.d("TimeTest", "target hour :" + targetTime.get(Calendar.HOUR_OF_DAY))
        Log.d("TimeTest", "target minute :" + targetTime.get(Calendar.MINUTE))
        Log.d("TimeTest", "input time :" + inputTime)
        Log.d("TimeTest", "current hour :" + currentTime.get(Calendar.HOUR_OF_DAY))
        Log.d("TimeTest", "current minute :" + currentTime.get(Calendar.MINUTE))

        flow {
            if (!isEtaTimeAhead(targetTime)) {
                // The ETA has already passed, so the elapsed time counts upward, always in the
                // error colour. For example, now 14:30 and ETA 12:10 gives 02:20, plus the seconds
                // the Calendar was created with.
                timeDifference.set(Calendar.HOUR_OF_DAY, currentHour - hours)
                timeDifference.set(Calendar.MINUTE, currentMinute - minutes)
                while (true) {
                    val time = formatTime(timeDifference)
                    val color = MyColors.errorColor
                    emit(TimeRemainingToEtaData(time, timerTextColor = color))
                    timeDifference.add(Calendar.SECOND, 1)
                    delay(1000)
                }
            } else {
                timeDifference.set(Calendar.HOUR_OF_DAY, hours - currentHour)
                timeDifference.set(Calendar.MINUTE, minutes - currentMinute)
                // Subtracting the current seconds makes the countdown land on the ETA minute. For
                // example, now 10:15:20 and ETA 11:00 gives 1 hour and -15 minutes, which becomes
                // 00:44:40.
                timeDifference.set(Calendar.SECOND, -currentTime.get(Calendar.SECOND))
                var step = -1
                while (true) {
                    val time = formatTime(timeDifference)
                    // Once the display reaches zero, the step flips to +1, so the timer counts up
                    // past the ETA in the error colour.
                    if (time == "00:00:00") step = 1
                    val color = if (step < 0) MyColors.successColor else MyColors.errorColor
                    emit(TimeRemainingToEtaData(time, timerTextColor = color))
                    timeDifference.add(Calendar.SECOND, step)
                    delay(1000)

                }
            }
        }
    } catch (e: Exception) {
        flow { emit(TimeRemainingToEtaData("00:00:00", timerTextColor = MyColors.errorColor)) }
    }
}

// Returns true while the ETA still lies after the current time.
private fun isEtaTimeAhead(etaTime: Calendar): Boolean {
    val persianLocale = ULocale("fa_IR@calendar=persian")
    val currentTime = Calendar.getInstance(persianLocale)
    return etaTime.timeInMillis > currentTime.timeInMillis
}

/**
 * Only the hour, minute and second fields are printed, so a difference of a day or more wraps
 * around within 24 hours.
 */
fun formatTime(time: Calendar): String {
    val hours = time.get(Calendar.HOUR_OF_DAY)
    val minutes = time.get(Calendar.MINUTE)
    val seconds = time.get(Calendar.SECOND)
    return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
}
