package veldetra.app.presentation.components.SnackBar

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Pairs the host state with the scope that snackbar coroutines are launched in.
 */
data class SnackBarUtil(
    val snackBarHostState: SnackbarHostState,
    val coroutineScope: CoroutineScope
)
