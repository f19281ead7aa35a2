/*
 * Drops clicks that arrive within an interval of the last accepted one; the modifier keeps a
 * timestamp per element in remembered state, while the function keeps one top-level timestamp for
 * all callers.
 */
package veldetra.app.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Shared across all debounceOnclick calls
var lastClickTime: Long = 0

fun Modifier.debounceClickable(debounceInterval: Long = 800L, onClick: () -> Unit): Modifier {
    return composed {
        var lastClickTime by remember { mutableLongStateOf(0L) }
        clickable {
            val currentTime = System.currentTimeMillis()
            // With 800 ms and a click accepted at 1000, a click at 1500 is dropped and one at 1800
            // passes, since 800 is not below 800.
            if (currentTime - lastClickTime < debounceInterval) {
                return@clickable
            }
            lastClickTime = currentTime
            onClick()
        }
    }
}


fun debounceOnclick(debounceInterval: Long = 800L, onClick: () -> Unit) {
    val currentTime = System.currentTimeMillis()
    // Unlike the modifier's check, a click exactly one interval later is dropped here.
    if (currentTime - lastClickTime > debounceInterval) {
        lastClickTime = currentTime
        onClick()
    }
}
