/*
 * Draws a one-line summary of a manifest's basic info from ManifestVm's view state. A tinted
 * rounded box shows status, agent and driver as centered title-over-value pairs, followed by an
 * edit icon. Tapping the icon only sends OnEditBasicInfoBtnClick to the view model, and the view
 * model's event handling decides what follows.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm

@Composable
fun BasicInfoSummary(manifestVm: ManifestVm) {
    val viewState = manifestVm.viewState


    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {


        // weight(1f) gives this box all the width left over after the optional icon. The icon
        // keeps its 30.dp size, and the box stretches to the full width when the icon is hidden.
        Row(
            Modifier
                .weight(1f)
                .background(
                    MyColors.signatureBackGround,
                    RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 4.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The !! calls require status, agent and driver to be selected before this composable
            // runs. If any of them is null, composition throws a NullPointerException.
            BasicInfo(stringResource(R.string.status), viewState.value.selectedStatus!!.persianShort)
            BasicInfo(stringResource(R.string.agent), viewState.value.selectedAgent!!.fullName)
            BasicInfo(stringResource(R.string.driver), viewState.value.selectedDriver!!.fullName)
        }

        // Edit button is only shown while the basic info can still be changed
        if (viewState.value.areFieldsEditable)
            VeldetraIcon(
                id = R.drawable.edit_ic,
                modifier = Modifier
                    .size(30.dp)
                    .padding(start = 4.dp)
                    .clickable {
                        // This only dispatches an event, and nothing in this composable changes
                        // state itself.
                        manifestVm.setEvent(ManifestContract.Event.OnEditBasicInfoBtnClick)
                    },
                color = MaterialTheme.colorScheme.primary
            )
    }
}

@Composable
private fun BasicInfo(title: String, content: String) {
    // Centers the shorter of title and content under the longer one, so each pair sits as one
    // block in the SpaceBetween row.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        VeldetraText(
            text = title,
            style = boldTextStyle.copy(fontSize = 14.sp, color = Color.Black)
        )

        Spacer(modifier = Modifier.width(4.dp))

        // The content uses a smaller, medium-weight style in the input-field colour, set apart
        // from the bold black title above it.
        VeldetraText(
            text = content,
            style = mediumTextStyle.copy(fontSize = 12.sp, color = MyColors.textFieldInputColor)
        )
    }
}
