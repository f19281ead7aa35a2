/*
 * Shows a scrollable list of statuses as single-choice checkboxes bound to a caller-owned
 * MutableState that holds the selected status id. StatusList lays out one StatusItem per model.
 * Each item works out whether it is checked by comparing that state with its own id, and a tap
 * writes its id back. The previously selected row then unchecks on the next recomposition, and an
 * id matching no model leaves every box unchecked.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.domain.model.home.consignments.consignmentDetail.statusList.StatusModel
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle

@Composable
fun StatusList(
    modifier: Modifier,
    statusList: List<StatusModel>,
    selectedStatusIdState: MutableState<String>
) {

    Column(
        modifier = modifier,
    ) {

        // weight(1f) lets the list take the Column's remaining height, so it scrolls inside
        // whatever space the caller's modifier gives.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
            contentPadding = PaddingValues(
                vertical = 0.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {

            // Items are not given keys, so rows are identified by their position in statusList.
            items(statusList) { model ->
                StatusItem(model, selectedStatusIdState)
            }
        }
    }
}

@Composable
private fun StatusItem(
    model: StatusModel,
    state: MutableState<String>,
) {

    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // Checked only while this status is the selected one
        val checkboxState = remember(state, model.id) {
            // derivedStateOf recomposes a row only when its flag flips, so moving the selection
            // from "a" to "b" recomposes just those two rows.
            derivedStateOf { state.value == model.id }
        }

        val checkColor = CheckboxDefaults.colors(
            checkedColor = MaterialTheme.colorScheme.primary,
        )

        // The new checked value is ignored, so a tap always selects this id and tapping a checked
        // box does not clear it.
        Checkbox(
            checked = checkboxState.value,
            onCheckedChange = { state.value = model.id },
            colors = checkColor,
        )

        Spacer(Modifier.width(8.dp))

        VeldetraText(
            text = model.persianNote,
            style = regularTextStyle.copy(
                color = MyColors.addressContent,
                fontSize = 14.sp
            )
        )
    }
}
