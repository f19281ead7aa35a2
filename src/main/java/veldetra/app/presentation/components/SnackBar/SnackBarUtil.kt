package veldetra.app.presentation.components.SnackBar

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pairs the host state with the scope that snackbar coroutines are launched in.
 */
data class SnackBarUtil(
    val snackBarHostState: SnackbarHostState,
    val coroutineScope: CoroutineScope
) {
    enum class SnackBarType(val type: veldetra.app.presentation.components.SnackBar.SnackBarType) {
        SUCCESS(veldetra.app.presentation.components.SnackBar.SnackBarType.Success),
        ERROR(veldetra.app.presentation.components.SnackBar.SnackBarType.Error)
    }

    data class SnackBarAction(
        val onDismiss: () -> Unit,
        val onAccept: () -> Unit,
        val onDismissSnackText: String,
        val onAcceptSnackText: String
    )

    data class SnackBarParams(
        val snackBarText: String,
        val snackBarType: SnackBarType,
        val snackBarAction: SnackBarAction
    )

    /** Shows the params' text; a non-empty accept text becomes the action label. */
    fun showSnackBar(params: SnackBarParams) {
        coroutineScope.launch {
            showVeldetraSnackBar(
                snackBarUtil = this@SnackBarUtil,
                message = params.snackBarText,
                snackBarType = params.snackBarType.type,
                actionLabel = params.snackBarAction.onAcceptSnackText.ifEmpty { null },
                onActionClick = params.snackBarAction.onAccept
            )
        }
    }

    fun showSnackBar(message: String) {
        coroutineScope.launch {
            showVeldetraSnackBar(this@SnackBarUtil, message, veldetra.app.presentation.components.SnackBar.SnackBarType.Error)
        }
    }

    fun showMessage(message: String) = showSnackBar(message)

    /** Closes the snackbar on screen. */
    fun onDismiss() {
        snackBarHostState.currentSnackbarData?.dismiss()
    }

    /** Takes the action of the snackbar on screen. */
    fun onAccept() {
        val data = snackBarHostState.currentSnackbarData
        // The caller's action is kept in the visuals, as the action label's tap runs it.
        (data?.visuals as? VeldetraSnackBarVisuals)?.onActionClick?.invoke() ?: data?.performAction()
    }
}
