/*
 * Builds a warning card for when location is off. lambda2 draws a full-width card with a white
 * rounded background and a 4dp-cornered border, and passes lambda1 as its content. lambda1 stacks
 * an icon, a warning text and a button that opens the system location settings. lambda2 reads the
 * lambda1 field each time it composes, so reassigning that mutable field changes what later cards
 * show.
 */
package veldetra.app.presentation.util.loaction

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

internal object GpsDisabledDialogComposables {
    @JvmField
    var lambda1: @Composable ColumnScope.() -> Unit = {
        Column(
            Modifier.background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(15.dp))
            VeldetraIcon(
                resId = R.drawable.location_permission_icon,
                modifier = Modifier.size(90.dp)
            )
            Spacer(modifier = Modifier.height(30.dp))
            VeldetraText(
                text = stringResource(id = R.string.locationDisabledWarning),
                style = mediumTextStyle,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The context is read here, during composition, because the onClick lambda runs later,
            // outside composition, where composition locals cannot be read.
            val context = LocalContext.current
            VeldetraButton(
                modifier = Modifier,
                text = stringResource(id = R.string.setting),
                fontSize = 12.sp,
                buttonHeight = 35.dp,
                onClick = {
                    Intent(Intent.ACTION_VIEW).apply {
                        // This action replaces the ACTION_VIEW passed to the constructor, so the
                        // intent opens the location source settings screen.
                        action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    }.let { context.startActivity(it) }
                }
            )
        }
    }

    /**
     * The modifiers apply in order: background and border come first, then the 10dp padding, which
     * insets the card inside the border.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        Card(
            Modifier.fillMaxWidth().background(
                Color.White, RoundedCornerShape(4.dp)
            ).border(
                1.dp,
                MyColors.consignmentItemDividerColor,
                RoundedCornerShape(4.dp)
            ).padding(10.dp),
            content = lambda1
        )
    }
}
