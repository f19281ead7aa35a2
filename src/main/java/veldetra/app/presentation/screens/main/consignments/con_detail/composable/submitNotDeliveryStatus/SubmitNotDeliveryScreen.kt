/*
 * Builds the form for submitting a not-delivered or not-picked-up status. A status list comes
 * first. Once a status is chosen, a single consignment gets an inline attachments box with submit
 * and cancel buttons, and a group delivery gets a signature bottom sheet. Selection, receiver
 * name, drawn lines and the sheet tab are held here as mutable state and passed down, so child
 * composables write into them directly. Setting showCamera swaps the whole form for a full-screen
 * capture view. Captured frames are rotated upright and handed to pictureActions, and the form
 * then returns on the attachments tab.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.navigation.graphs.consignments.PictureActions
import veldetra.app.presentation.navigation.graphs.consignments.StatusUpdateInfo
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.AttachmentsSection
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line
import veldetra.app.presentation.util.barcode.CameraMode
import veldetra.app.presentation.util.barcode.ComposableCam
import veldetra.app.presentation.util.language.getDirection

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubmitNotDeliveryStatusScreen(
    statusUpdateInfo: StatusUpdateInfo,
    pictureActions: PictureActions,
    isGroupDelivery: Boolean,
    stateLoading : Boolean,
    onCancelClicked: () -> Unit,
    onCloseButtonClicked: () -> Unit ,
    state :Int,
){

    // With enabled set to false this handler does not intercept back presses, so
    // onCloseButtonClicked is not reached through the back gesture.
    BackHandler(enabled = false) {
        onCloseButtonClicked()
    }

    val submittedStatusBeforeSignature =  remember { mutableStateOf<ConsignmentDetailVm.StatusesToSubmit?>(null) }

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val showCamera = remember { mutableStateOf(false ) }

    // "0" means no status is selected
    val selectedStatusIdState = rememberSaveable { mutableStateOf("0") }

    // derivedStateOf makes readers recompose only when the boolean flips, not on every id change;
    // switching from "3" to "5" keeps it true and triggers nothing here.
    val showAttachmentSection by remember {
        derivedStateOf {selectedStatusIdState.value!="0"  }
    }

    // Holds the signature strokes passed to SignatureBox as lines; plain remember, unlike
    // selectedStatusIdState's rememberSaveable, so strokes are not restored after a configuration
    // change.
    val list = remember { mutableStateListOf<Line>() }

    val receiverName = remember { mutableStateOf("") }

    // Starts on SIGNATURE; both camera exits set ATTACHMENTS, so the sheet comes back on the
    // attachments tab after the camera closes.
    val signatureBoxSelectedTab = remember { mutableStateOf(SelectedTab.SIGNATURE) }



    // The camera replaces the whole form. The states above are remembered outside this branch, so
    // selection, lines, receiver name and tab survive a trip to the camera.
    if(!showCamera.value){

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top  ,
            horizontalAlignment = Alignment.Start
        ) {

            // A state of 1 picks the not-pickup title; any other value, including 0, gets the
            // not-delivery title.
            if(state ==1){
                SubScreensHeader(titleStringId = R.string.submitNotPickUpTitle){onCloseButtonClicked()}
            } else {
                SubScreensHeader(titleStringId = R.string.submitNotDeliveryTitle){onCloseButtonClicked()}
            }

            // weight(1f) gives the status and attachment area all height left over, keeping the
            // buttons below it on screen.
            Box(
                modifier = Modifier.weight(1f).padding(bottom = 16.dp),
            ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top  ,
                horizontalAlignment = Alignment.Start
            ) {

                StatusList(
                    modifier = Modifier.weight(1f) ,
                    statusList = statusUpdateInfo.statusList,
                    selectedStatusIdState = selectedStatusIdState,
                )

                // A single consignment shows attachments inline and submits through the buttons
                // below; a group delivery does both inside the sheet.
                if(isGroupDelivery.not()){

                    if (showAttachmentSection){

                        Spacer(Modifier.height(8.dp))

                        // The box is a fixed 280dp tall. The clip with the same shape keeps
                        // picture content inside the rounded corners painted by background.
                        Box (
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(280.dp)
                                .background(MyColors.signatureBackGround, RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp)),
                        ){

                            // The picture list comes from pictureActions each recomposition; this
                            // screen keeps no copy of its own, so add and remove go straight
                            // through the callbacks.
                            AttachmentsSection(
                                modifier = Modifier.fillMaxSize(),
                                pictureBoxModifier = Modifier.fillMaxHeight().width(145.dp),
                                picturesList = pictureActions.selectedPictures ,
                                onOpenCamera = {showCamera.value = true },
                                onSelectedPicture = {
                                    pictureActions.onPictureSelected(it)
                                    Log.d("picTest", "after clicking ${pictureActions.selectedPictures}")
                                },
                                onRemovePicture ={
                                    pictureActions.onPictureRemoved(it)
                                }
                            )
                        }


                    }

                } else {

                    // The sheet lives only while a status is selected, so clearing the selection
                    // is what closes it.
                    if(showAttachmentSection){

                        // Dismissing resets the selection to "0", which turns
                        // showAttachmentSection false and removes the sheet from composition.
                        // Receiver name is cleared too, but the drawn lines and the chosen tab are
                        // left as they were.
                        SignatureBox(
                            showCamera = showCamera,
                            pictureActions = pictureActions ,
                            receiverName = receiverName,
                            lines = list ,
                            onDismissSignatureModal = {
                                submittedStatusBeforeSignature.value =null
                                selectedStatusIdState.value = "0"
                                receiverName.value = ""

                            }  ,
                            selectedTab = signatureBoxSelectedTab,
                            statusUpdateInfo = statusUpdateInfo,
                            isLoading = stateLoading

                        )
                    }

                }
                }
            }

            // Only single consignments get these buttons; for a group delivery no submit control
            // is composed at this level.
            if(isGroupDelivery.not()){
                Box(
                    modifier = Modifier ,
                ) {
                    // Arguments are positional. The selected status id, loading flag, status
                    // model, update callback, cancel callback and current pictures are passed in
                    // that order.
                    SubmitAndCancelButtons(
                        selectedStatusIdState,
                        stateLoading,
                        statusUpdateInfo.statusModel,
                        statusUpdateInfo.onUpdateDynamicStatus ,
                        onCancelClicked ,
                        pictureActions.selectedPictures
                    )
                }
            }
        }

    }else{

        // The unnamed empty lambda fills the third parameter positionally. In onCaptureImage a
        // frame reporting rotationDegrees 90 with size 640x480 becomes a 480x640 bitmap, with
        // filtering on, before onCaptureImage stores it.
        ComposableCam(
            modifier = Modifier.fillMaxSize(),
            onCloseScanner = {
                showCamera.value = false
                signatureBoxSelectedTab.value = SelectedTab.ATTACHMENTS
            } ,
            { },
            onCaptureImage = {
                val bitmap = it.toBitmap()
                // Rotate the captured frame to its upright orientation
                val matrix = Matrix()
                matrix.postRotate(it.imageInfo.rotationDegrees.toFloat())
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                pictureActions.onCaptureImage(rotatedBitmap)
                Log.d("picTest", "after clicking ${pictureActions.selectedPictures}")
                showCamera.value = false
                signatureBoxSelectedTab.value = SelectedTab.ATTACHMENTS },
            mode = CameraMode.PICTURE_CAPTURE,
        )

    }
}

/**
 * Wraps the signature content in a full-height-capped modal sheet laid out in the current locale's
 * direction. Its visibility is controlled by the caller composing or dropping it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SignatureBox(
    showCamera: MutableState<Boolean>,
    isLoading: Boolean,
    pictureActions: PictureActions,
    receiverName: MutableState<String>,
    lines: MutableList<Line>,
    onDismissSignatureModal: () -> Unit,
    selectedTab: MutableState<SelectedTab>,
    statusUpdateInfo: StatusUpdateInfo,
){

    // skipPartiallyExpanded makes the sheet open straight to its expanded state instead of
    // stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    Box(
        modifier = Modifier,
    ) {
        // The direction is whatever getDirection returns for the current locale. It is provided
        // around the sheet so its content follows it regardless of the surrounding layout
        // direction.
        val direction = getDirection(Locale.current)

        CompositionLocalProvider(LocalLayoutDirection provides direction) {

            // A swipe down or scrim tap calls onDismissSignatureModal, which resets the caller's
            // selection and so removes this sheet. The modifier limits the sheet to 480dp tall.
            ModalBottomSheet(
                onDismissRequest = { onDismissSignatureModal() },
                modifier = Modifier.height(480.dp),
                sheetState = sheetState,
            ) {
                // SignatureBoxContent(...) yields a function that is then invoked with this, the
                // sheet content's ColumnScope receiver, so its body lays out as column children of
                // the sheet.
                SignatureBoxContent(
                    selectedHeader = selectedTab,
                    lines = lines,
                    isLoading = isLoading,
                    receiverName = receiverName,
                    pictureActions = pictureActions,
                    showCamera = showCamera,
                    statusUpdateInfo = statusUpdateInfo,
                    onDismissSignatureModal = onDismissSignatureModal,
                )(this)
            }
        }
    }
}
