/*
 * Renders the manifest screen as a view over ManifestVm: each user action goes to the view model
 * as a ManifestContract.Event through setEvent, and the layout is chosen from flags in viewState.
 * On first composition it sends OnInitScreen, telling the view model whether the caller came from
 * the scanner. The upper area shows either the header with the basic info form, the header with
 * its summary and search, or a camera scanner in their place. The consignments table appears
 * whenever the form is hidden, and the submit button stays below. At most one of two confirmation
 * dialogs shows at a time, and a long-lived collector turns view-model effects into navigation
 * callbacks or snack bars.
 */
package veldetra.app.presentation.screens.main.consignments.manifest.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.CloseScreenDialog
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubScreensHeader
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestVm
import veldetra.app.presentation.util.barcode.ComposableCam
import veldetra.app.presentation.util.barcode.isBarcodeFormatCorrect

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun ManifestScreen(
    isNavigatedFromScanner: Boolean,
    manifestVm: ManifestVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (ManifestContract.Effect.NavigationEffect) -> Unit
) {

    // Keyed on Unit, so the init event is sent once when this screen enters composition and not
    // again on recomposition.
    LaunchedEffect(Unit) {
        manifestVm.setEvent(ManifestContract.Event.OnInitScreen(isNavigatedFromScanner))
    }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
    ) {
        val viewState = manifestVm.viewState
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // A weight of 1f gives this column all the height left over, which keeps SubmitBtn at
            // the bottom of the outer column.
            Column(
                modifier = Modifier.weight(weight = 1f)
            ) {
                // While the scanner flag is set, the camera replaces the header and the form or
                // summary, so the back button is not on screen during scanning.
                if (!viewState.value.showBarcodeScanner) {
                    SubScreensHeader(
                        titleStringId = R.string.manifest,
                        onBackBtnClick = {
                            manifestVm.setEvent(
                                ManifestContract.Event.OnBackBtnClick
                            )
                        },
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                    if (viewState.value.showBasicInfoForm) {
                        BasicInformation(manifestVm)
                    } else {
                        BasicInfoSummary(manifestVm)
                        Spacer(modifier = Modifier.height(8.dp))
                        SearchCon(manifestVm)
                    }
                } else {
                    ComposableCam(
                        Modifier
                            .fillMaxWidth()
                            .height(200.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        { manifestVm.setEvent(ManifestContract.Event.OnCloseScanner) },
                        { barcode ->
                            if (isBarcodeFormatCorrect(barcode)) {
                                // A barcode that fails isBarcodeFormatCorrect is dropped here
                                // without any event, so the view model only receives
                                // OnBarcodeCaptured for values that passed the format check.
                                manifestVm.setEvent(ManifestContract.Event.OnBarcodeCaptured(barcode))
                            }
                        },
                        singleShot = true
                    )
                }

                // This check ignores the scanner flag, so the table stays visible under the camera
                // whenever the basic info form is hidden.
                if (!viewState.value.showBasicInfoForm) {
                    Spacer(modifier = Modifier.height(16.dp))
                    ConsTable(manifestVm)
                }
            }
            SubmitBtn(manifestVm)
        }

        //region dialogs
        if (viewState.value.showCloseScreenDialog)
            // If both dialog flags are set, the close-screen dialog wins and the edit dialog
            // waits. Both use CloseScreenDialog with different messages, and each sends its own
            // event family for dismiss, submit and cancel.
            CloseScreenDialog(
                messageResId = R.string.closeNewConsignmentScreenWarning,
                onDialogDismiss = {
                    manifestVm.setEvent(ManifestContract.Event.CloseScreenDialogEvents.OnDismiss)
                },
                onSubmitClick = {
                    manifestVm.setEvent(ManifestContract.Event.CloseScreenDialogEvents.OnSubmit)
                },
                onCancelClick = {
                    manifestVm.setEvent(ManifestContract.Event.CloseScreenDialogEvents.OnCancel)
                }
            )
        else if (viewState.value.showEditBasicInfoDialog)
            CloseScreenDialog(
                messageResId = R.string.editBasicManifestDataWarning,
                onDialogDismiss = {
                    manifestVm.setEvent(ManifestContract.Event.EditBasicInfoDialogEvents.OnDismiss)
                },
                onSubmitClick = {
                    manifestVm.setEvent(ManifestContract.Event.EditBasicInfoDialogEvents.OnSubmit)
                },
                onCancelClick = {
                    manifestVm.setEvent(ManifestContract.Event.EditBasicInfoDialogEvents.OnCancel)
                }
            )
        //endregion

        //region side effects
        LaunchedEffect("viewModel_SideEffect") {
            // The constant key starts this collector once, and it is cancelled when the content
            // leaves composition. Effects of any other type are ignored.
            manifestVm.effect.onEach { effect ->
                if (effect is ManifestContract.Effect.NavigationEffect)
                    onNavigationRequest(effect)
                else if (effect is ManifestContract.Effect.ShowSnackBarMessage)
                    // The message, snack bar type, action label and action callback all come from
                    // the effect.
                    snackBarUtil.showVeldetraSnackBar(
                        message = effect.message,
                        snackBarType = effect.snackBarType,
                        actionLabel = effect.actionLabel,
                        onActionClick = effect.action
                    )
            }.collect()
        }
        //endregion
    }
}
