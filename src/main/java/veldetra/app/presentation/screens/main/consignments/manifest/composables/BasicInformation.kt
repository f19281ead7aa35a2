/*
 * Shows three stacked dropdown boxes that pick a manifest's status, agent and driver from lists
 * held in the view model's state. Each box displays the current selection and is passed editable
 * only while nothing is selected. A non-null pick becomes the matching select event on the view
 * model. Typed text filters the list through takeFirstFiveElementsWithPredicate.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.VeldetraExposedDropDownMenuBox
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.takeFirstFiveElementsWithPredicate
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm

@Composable
fun BasicInformation(manifestVm: ManifestVm) {
    // The state holder is kept rather than its value, so the remembered filter lambdas read the
    // current lists each time they run instead of a snapshot.
    val viewState = manifestVm.viewState

    // A null selection from the box is dropped, so no event is sent for it. Status items show as
    // short name, dash, code.
    VeldetraExposedDropDownMenuBox(
        titleText = stringResource(R.string.status),
        inputText = viewState.value.selectedStatus?.let { "${it.persianShort} - ${it.code}" } ?: "",
        editable = (viewState.value.selectedStatus == null),
        listItemText = { "${it.persianShort} - ${it.code}" },
        onItemSelected = { it?.let { manifestVm.setEvent(ManifestContract.Event.OnSelectStatus(it)) } },
        filteredListOptions = remember(viewState) {
            { input: String ->
                viewState.value.statusesList.takeFirstFiveElementsWithPredicate {
                    // Case-sensitive substring match on either field; empty input matches every
                    // status.
                    it.persianShort.contains(input) || it.code.contains(input)
                }
            }
        },
    )
    Spacer(modifier = Modifier.height(16.dp))
    VeldetraExposedDropDownMenuBox(
        titleText = stringResource(R.string.agent),
        inputText = viewState.value.selectedAgent?.fullName ?: "",
        editable = (viewState.value.selectedAgent == null),
        listItemText = { it.fullName },
        onItemSelected = { it?.let { manifestVm.setEvent(ManifestContract.Event.OnSelectAgent(it)) } },
        filteredListOptions = remember(viewState) {
            { input: String ->
                viewState.value.agentsList.takeFirstFiveElementsWithPredicate {
                    // Agents match on full name only, so a code-like query finds nothing unless
                    // the name contains it.
                    it.fullName.contains(input)
                }
            }
        },
    )
    Spacer(modifier = Modifier.height(16.dp))
    VeldetraExposedDropDownMenuBox(
        titleText = stringResource(R.string.driver),
        inputText = viewState.value.selectedDriver?.fullName ?: "",
        editable = (viewState.value.selectedDriver == null),
        listItemText = { it.fullName },
        onItemSelected = { it?.let { manifestVm.setEvent(ManifestContract.Event.OnSelectDriver(it)) } },
        filteredListOptions = remember(viewState) {
            { input: String ->
                viewState.value.driverList.takeFirstFiveElementsWithPredicate {
                    // Drivers are filtered the same way as agents, by full name only.
                    it.fullName.contains(input)
                }
            }
        },
    )
}
