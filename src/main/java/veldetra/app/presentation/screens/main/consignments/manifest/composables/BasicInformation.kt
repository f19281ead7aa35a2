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
    // viewState is read through .value inside the search lambdas, so a lambda remembered on this
    // holder still filters the latest lists rather than those present when it was created.
    val viewState = manifestVm.viewState

    // The shown value uses the same "persianShort - code" format as itemsToString, so the
    // selection reads exactly like its list entry.
    VeldetraExposedDropDownMenuBox(
        title = stringResource(R.string.status),
        value = viewState.value.selectedStatus?.let { "${it.persianShort} - ${it.code}" } ?: "",
        isValueNull = (viewState.value.selectedStatus == null),
        itemsToString = { "${it.persianShort} - ${it.code}" },
        onItemClick = { manifestVm.setEvent(ManifestContract.Event.OnSelectStatus(it)) },
        sourceList = remember(viewState) {
            { input: String ->
                takeFirstFiveElementsWithPredicate(viewState.value.statusesList) {
                    // contains is case-sensitive, and an empty input matches every status, so
                    // candidates appear before anything is typed. Matching either field lets users
                    // search by short name or by code.
                    it.persianShort.contains(input) || it.code.contains(input)
                }
            }
        },
    )
    Spacer(modifier = Modifier.height(16.dp))
    VeldetraExposedDropDownMenuBox(
        title = stringResource(R.string.agent),
        value = viewState.value.selectedAgent?.fullName ?: "",
        isValueNull = (viewState.value.selectedAgent == null),
        itemsToString = { it.fullName },
        onItemClick = { manifestVm.setEvent(ManifestContract.Event.OnSelectAgent(it)) },
        sourceList = remember(viewState) {
            { input: String ->
                takeFirstFiveElementsWithPredicate(viewState.value.agentsList) {
                    it.fullName.contains(input)
                }
            }
        },
    )
    Spacer(modifier = Modifier.height(16.dp))
    VeldetraExposedDropDownMenuBox(
        title = stringResource(R.string.driver),
        value = viewState.value.selectedDriver?.fullName ?: "",
        isValueNull = (viewState.value.selectedDriver == null),
        itemsToString = { it.fullName },
        onItemClick = { manifestVm.setEvent(ManifestContract.Event.OnSelectDriver(it)) },
        sourceList = remember(viewState) {
            { input: String ->
                takeFirstFiveElementsWithPredicate(viewState.value.driverList) {
                    it.fullName.contains(input)
                }
            }
        },
    )
}
