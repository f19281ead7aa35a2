/*
 * Shows one full-width button whose role depends on showBasicInfoForm: while the basic-information
 * form is shown it submits that form, otherwise it creates the manifest. Both branches only send
 * an event to the view model, and each takes its enabled state from a different part of the view
 * state.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm

@Composable
fun SubmitBtn(manifestVm: ManifestVm) {

    val viewState = manifestVm.viewState

    // In this branch the button is enabled only when basicInformationFilled is true, and it is
    // given no loading flag.
    if (viewState.value.showBasicInfoForm) {

        VeldetraButton(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            onClick = {
                manifestVm.setEvent(ManifestContract.Event.OnSubmitBasicInfoBtnClick)

            },
            text = stringResource(R.string.submit),
            enabled = viewState.value.basicInformationFilled
        )

    } else {

        // Enabled only when approvedCons holds at least one entry, so an empty approved list keeps
        // it disabled; isLoading is passed through as the button's loading flag.
        VeldetraButton(
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            onClick = {
                manifestVm.setEvent(ManifestContract.Event.OnCreateManifestBtnClick)

            },
            text = stringResource(R.string.createManifest),
            loading = viewState.value.isLoading,
            enabled = viewState.value.consTableState.approvedCons.isNotEmpty(),
        )

    }
}
