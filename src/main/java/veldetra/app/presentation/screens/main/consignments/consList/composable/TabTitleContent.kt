/*
 * Draws one tab's label from the string resource the tab entry names, in the medium text style
 * recoloured with the consignment header colour at 11 sp.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

class TabTitleContent(val tabItem: CONSLIST_TABS) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        VeldetraText(
            text = stringResource(id = tabItem.titleStringResId),
            style = mediumTextStyle.copy(
                color = MyColors.consignmentHeaderTextColor,
                fontSize = 11.sp
            )
        )
    }
}
