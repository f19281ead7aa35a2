/*
 * Keeps a global flag for whether snackbars sit under a header, and shows typed snackbars through
 * a SnackBarUtil's host state and scope. showVeldetraSnackBar wraps the caller's action, then on
 * the util's scope drops any current snackbar and shows new visuals. The extension form only
 * forwards its arguments.
 */
package veldetra.app.presentation.components.SnackBar

import androidx.compose.material3.SnackbarDuration
import kotlinx.coroutines.launch

var shouldShowUnderHeader = true

/**
 * The var already generates a JVM setter named setShouldShowUnderHeader, so this function needs
 * another JVM name to avoid a clash.
 */
@JvmName("updateShouldShowUnderHeader")
fun setShouldShowUnderHeader(value: Boolean) {
    shouldShowUnderHeader = value
}

suspend fun showVeldetraSnackBar(
    snackBarUtil: SnackBarUtil,
    message: String,
    snackBarType: SnackBarType,
    actionLabel: String? = null,
    onActionClick: (() -> Unit)? = null,
    duration: SnackbarDuration = SnackbarDuration.Short
) {

    // Runs the caller's action, then dismisses the current snackbar
    val snackbarAction: (() -> Unit)? = onActionClick?.let { action ->
        {
            action()
            snackBarUtil.snackBarHostState.currentSnackbarData?.dismiss()
        }
    }
    // The launch makes this function return at once, since showSnackbar suspends until the
    // snackbar leaves the screen.
    snackBarUtil.coroutineScope.launch {
        // The host shows one snackbar at a time, so dismissing first makes the new message replace
        // the current one instead of waiting behind it.
        snackBarUtil.snackBarHostState.currentSnackbarData?.dismiss()

        val snackBarVisuals = VeldetraSnackBarVisuals(
            message = message,
            actionLabel = actionLabel,
            onActionClick = snackbarAction,
            duration = duration,
            snackBarType = snackBarType
        )

        snackBarUtil.snackBarHostState.showSnackbar(
            snackBarVisuals
        )
    }
}

/**
 * This extension compiles to the same JVM signature as the top-level function above, with the
 * receiver as its first parameter, so it needs its own JVM name.
 */
@JvmName("showVeldetraSnackBarOn")
suspend fun SnackBarUtil.showVeldetraSnackBar(
    message: String,
    snackBarType: SnackBarType,
    actionLabel: String? = null,
    onActionClick: (() -> Unit)? = null,
    duration: SnackbarDuration = SnackbarDuration.Short
) = showVeldetraSnackBar(this, message, snackBarType, actionLabel, onActionClick, duration)
