/*
 * Shows a two-tab panel for a consignment's receiver step, with a signature pad on one tab,
 * picture attachments on the other, and a submit button under both. The caller owns the stroke
 * list, receiver name and camera flag and passes them in through the constructor, so their values
 * outlive tab switches. Tab choice is local composition state. The submit button is enabled once
 * the stroke list has any item, and its loading state comes from the view model.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.AttachmentsSection
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SignaturePad
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * The constructor takes state objects from the caller, so edits made here reach the caller
 * directly. submittedStatusBeforeSignature is only handed on to the submit action.
 */
class SignatureAttachmentsSection(
    private val lines: SnapshotStateList<Line>,
    private val vm: ConsignmentDetailVm,
    private val receiverName: MutableState<String>,
    private val showCamera: MutableState<Boolean>,
    private val submittedStatusBeforeSignature: ConsignmentDetailVm.StatusesToSubmit
) {

    @Composable
    fun Content() {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 5.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Remembered inside this composition, so it restarts on SIGNATURE whenever Content
            // leaves and re-enters composition, and no caller can read it.
            val selectedTab =
                remember { mutableStateOf(SelectedTab.SIGNATURE) }



            // The active tab takes the panel's background color, the other one the primary color
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

                // The fixed 120 dp width keeps both tabs the same size whatever the text length.
                // The click action is remembered, so one instance is kept across recompositions.
                VeldetraText(
                    text = stringResource(R.string.customerSignature),
                    modifier = Modifier
                        .width(120.dp)
                        .background(
                            if (selectedTab.value == SelectedTab.SIGNATURE) MyColors.signatureBackGround else MaterialTheme.colorScheme.primary,
                            RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                        )
                        .clickable(
                            onClick = remember { SelectSignatureTabAction(selectedTab) }
                        )
                        .padding(top = 3.dp)
                )

                VeldetraText(
                    text = stringResource(R.string.attachments),
                    modifier = Modifier
                        .width(120.dp)
                        .background(
                            if (selectedTab.value == SelectedTab.ATTACHMENTS) MyColors.signatureBackGround else MaterialTheme.colorScheme.primary,
                            RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                        )
                        .clickable(
                            onClick = remember { SelectAttachmentsTabAction(selectedTab) }
                        )
                        .padding(top = 3.dp)
                )
            }


            // weight(1f) gives this box all the height left between the tab row and the button.
            // Its top-start corner is left square so it joins the tab above it. The clip keeps
            // child drawing inside the rounded shape.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        MyColors.signatureBackGround,
                        RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp, bottomStart = 12.dp)
                    )
                    .clip(RoundedCornerShape(topEnd = 12.dp, bottomEnd = 12.dp, bottomStart = 12.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // Only one panel is composed at a time, so switching tabs disposes the other.
                // Strokes and receiver name still survive because they live in the caller's state.
                if (selectedTab.value == SelectedTab.SIGNATURE) {
                    SignaturePad(
                        lines,
                        modifier = Modifier.fillMaxSize(),
                        customerType = CustomerType.RECEIVER,
                        receiverName
                    )
                } else {
                    // The context is read here because composition locals are only available in
                    // composable scope, and PictureSelectedHandler needs it.
                    val context = LocalContext.current
                    // Pictures come straight from vm.selectedPictures. The selected and removed
                    // handlers are not remembered, so new instances are built on each
                    // recomposition.
                    AttachmentsSection(
                        modifier = Modifier.fillMaxSize(),
                        pictureBoxModifier = Modifier.width(145.dp).fillMaxHeight(),
                        picturesList = vm.selectedPictures,
                        onOpenCamera = remember { ShowCameraAction(showCamera) },
                        onSelectedPicture = PictureSelectedHandler(vm, context),
                        onRemovePicture = PictureDeletedHandler(vm)
                    )
                }
            }

            Spacer(modifier = Modifier.height(5.dp))

            // The button's loading flag follows staticUpdateStatusState.isLoading on each
            // recomposition.
            val state = vm.viewState.value

            // Only strokes control enabling. For example, with no strokes and three pictures
            // added, the button stays disabled.
            val isEnable = lines.isNotEmpty()

            // The submit action gets the view model, the status chosen before signing, the strokes
            // and the receiver name. The bottom padding of 40 dp keeps the button clear of the
            // screen edge.
            VeldetraButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp),
                text = stringResource(id = R.string.submit),
                onClick = UpdateStatusWithAttachmentAction(
                    vm,
                    submittedStatusBeforeSignature,
                    lines,
                    receiverName
                ),
                enabled = isEnable,
                loading = state.staticUpdateStatusState.isLoading
            )
        }
    }

}
