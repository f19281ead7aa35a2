package veldetra.app.presentation.components.SnackBar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

/**
 * Visuals that VeldetraSnackBar expects; snackBarType supplies its colors and icon, onActionClick
 * runs on action tap.
 */
data class VeldetraSnackBarVisuals(
    override val message: String,
    override val actionLabel: String? = null,
    val onActionClick: (() -> Unit)? = null,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    override val withDismissAction: Boolean = false ,
    val snackBarType: SnackBarType
) : SnackbarVisuals
