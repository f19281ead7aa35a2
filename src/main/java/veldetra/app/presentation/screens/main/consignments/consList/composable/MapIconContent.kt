/*
 * Draws a black multi-location icon, 28 dp square, whose tap sends OnNavigateToMap through
 * NavigateToMapAction to the view model that handles navigation.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

class MapIconContent(val consignmentsListVm: ConsignmentsListVm) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // clickable comes after size, so the touch area is the 28 dp bounds; a new
        // NavigateToMapAction is built on each recomposition.
        VeldetraIcon(
            iconId = R.drawable.location_multi_ic,
            modifier = Modifier
                .size(28.dp)
                .clickable(
                    onClick = NavigateToMapAction(consignmentsListVm)
                ),
            color = Color.Black,
        )
    }
}
