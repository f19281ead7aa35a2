/*
 * Holds three composable lambdas that each draw a black 25 dp icon. Because they are fields of one
 * object, each lambda is created once, when the object is first used.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon

/**
 * The first two draw drawable resources. The third draws the Material Add vector and uses a
 * VeldetraIcon overload that takes the modifier first.
 */
object ComposableSingletonsConsignmentsListScreenKt {
    // Manifest icon
    internal var lambda_1: @Composable () -> Unit = {
        VeldetraIcon(R.drawable.manifest_ic, Modifier.size(25.dp), Color.Black)
    }

    // Multi-delivery icon
    internal var lambda_2: @Composable () -> Unit = {
        VeldetraIcon(R.drawable.multi_delivery_icon, Modifier.size(25.dp), Color.Black)
    }

    // Add icon
    internal var lambda_3: @Composable () -> Unit = {
        VeldetraIcon(Modifier.size(25.dp), Icons.Filled.Add, Color.Black)
    }
}
