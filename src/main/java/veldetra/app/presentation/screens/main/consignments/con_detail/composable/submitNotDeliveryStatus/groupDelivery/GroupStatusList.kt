/*
 * Shows the statuses held in the group delivery view model as a scrollable single-choice list,
 * each row a checkbox followed by the status text. The chosen status id lives in a caller-owned
 * MutableState<String>. Ticking a row writes its id there, and each row works out its checked flag
 * by comparing that value with its own id, so at most one row looks checked.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.groupDelivery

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
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

@Composable
fun GroupStatusList(
    modifier: Modifier,
    groupDeliveryVm: GroupDeliveryVm,
    selectedStatusIdState: MutableState<String>,
) {
    Column(modifier = modifier) {
        val statuses =
            groupDeliveryVm.viewState.value.fetchStatusStateListState.statuses

        // weight(1f) gives the list whatever height is left in the Column that the caller's
        // modifier sizes.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
            contentPadding = PaddingValues(vertical = 0.dp),
            reverseLayout = false,
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            items(statuses) { status ->
                StatusItem(model = status, state = selectedStatusIdState)
            }
        }
    }
}

@Composable
private fun StatusItem(
    model: StatusModel,
    state: MutableState<String>
) {
    Row (
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on the state object and the id, so the derived value is rebuilt if this row slot
        // is reused for another status. derivedStateOf lets a row recompose only when its own
        // checked flag flips, not on every selection change.
        val checkBoxState = remember(state, model.id) {
            derivedStateOf {
                state.value == model.id
            }
        }
        val colors = CheckboxDefaults.colors(
            checkedColor = MaterialTheme.colorScheme.primary,
        )
        // The new boolean is ignored and the id is always written, so tapping a checked box leaves
        // it checked. For example, with state "3", tapping row "5" sets "5" and row "3" unchecks.
        Checkbox(checked = checkBoxState.value, onCheckedChange = {
            state.value = model.id
        } , colors = colors)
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
