/*
 * Shows a centred empty-state placeholder made of an icon with a message beneath it, separated by
 * a fixed 20 dp gap.
 */
package veldetra.app.presentation.screens.main.announcement.main.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle

@Composable
fun EmptyCons(){
    // No modifier is passed, so the column sizes to its content and the caller decides where the
    // block sits on screen.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally){
        // The icon is fixed at a 100 dp square.
        VeldetraIcon(resId = R.drawable.empty_cons_list_ic,modifier = Modifier.size(100.dp))
        Spacer(modifier = Modifier.height(20.dp))
        // The copy keeps the rest of mediumTextStyle and overrides only the colour and the 14 sp
        // size.
        VeldetraText(text = stringResource(id = R.string.emptyQueriedConsListMessage), style = mediumTextStyle.copy(color = MyColors.reportsSectionCancelledTypeTextColor, fontSize = 14.sp) )

    }
}
