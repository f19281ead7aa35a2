/*
 * Fills the screen with a Surface and passes the view model, snackbar helper and navigation
 * callback unchanged to NeshanMapView, its only child.
 */
package veldetra.app.presentation.screens.main.consignments.mapsRunsheet.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.contract.MapsRunshhetContract
import veldetra.app.presentation.screens.main.consignments.mapsRunsheet.viewmodel.MapsRusnheetVM

@Composable
fun MapsRunsheetScreen(
    mapsRunsheetVm: MapsRusnheetVM,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (MapsRunshhetContract.Effect.NavigationEffect) -> Unit,
) {
    Surface(modifier = Modifier.fillMaxSize()) {

        // Navigation effects are not handled here; the caller's onNavigationRequested is forwarded
        // as it is.
        NeshanMapView(mapsRunsheetVm, snackBarUtil, onNavigationRequested)
    }
}
