/*
 * Shows one consignment's detail screen and turns its user actions into events sent to
 * ConsignmentDetailVm. On each recomposition the screen reads the view model's viewState and picks
 * one view in this order: a loading animation, a retry screen when an error is set, the dynamic
 * status submission flow, or the fetched details with an optional signature bottom sheet.
 * ConsignmentsDetailScreen owns the screen-level states isDynamicStatusFlow, showSignatureModal
 * and submittedStatus, and passes them to ConsignmentEffectHandler for every effect the view model
 * emits. On first composition the screen sends InitWithCn for the given cn, and the retry button
 * sends the same event again.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraShimmer
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.navigation.graphs.consignments.PictureActions
import veldetra.app.presentation.navigation.graphs.consignments.StatusUpdateInfo
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.consignment_items.ConsignmentItems
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitButtons.SubmitStatusButtons
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubmitNotDeliveryStatusScreen
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line
import veldetra.app.presentation.util.barcode.CameraMode
import veldetra.app.presentation.util.barcode.ComposableCam
import veldetra.app.presentation.util.language.getDirection

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Root composable for one consignment. The cn value is the key the screen loads by: it goes into
 * InitWithCn both on first launch and on retry. Navigation requests from the view model's effects
 * are forwarded to onNavigationRequested, and snackBarUtil is handed to the effect handler.
 */
@Composable
fun ConsignmentsDetailScreen(
    consignmentDetailVm: ConsignmentDetailVm,
    cn: String,
    snackBarUtil: SnackBarUtil,
    onNavigationRequested: (ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation) -> Unit
) {
    // Reading viewState.value in this body subscribes the screen to it, so each new state
    // recomposes it and con is read again.
    val viewState = consignmentDetailVm.viewState
    val con = viewState.value.con
    //true while the signature modalBottomSheet has to be shown
    val showSignatureModal = remember {
        mutableStateOf(false)
    }
    // When true, SubmitNotDeliveryStatusScreen replaces the detail view. Nothing in this file
    // writes it directly; it is passed to ConsignmentEffectHandler with each effect.
    val isDynamicStatusFlow = remember { mutableStateOf(false) }
            val dynamicUpdateFlag = remember {
                mutableStateOf(Boolean)
            }
            //this value will be set if the submitted status requires the receiver's signature
            val submittedStatus =
                remember {
                    mutableStateOf<ConsignmentDetailVm.StatusesToSubmit?>(null)
                }
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Loading is checked first, so it takes precedence over both an error and the fetched
        // content.
        if (viewState.value.isLoading) {
            AnimatedVisibility(
                modifier = Modifier,
                visible = consignmentDetailVm.viewState.value.isLoading,
                enter = fadeIn(),
                exit = fadeOut()
            )
            {
                ComposableSingletons.lambda1(this)
            }
        } else {
            if (viewState.value.error != null) {
                // Retry sends the same InitWithCn(cn) event as the first launch, so a reload goes
                // through the same loading path.
                val onclickLambda: () -> Unit = {
                    consignmentDetailVm.setEvent(
                        ConsignmentDetailContract.Event.ConsignmentDetailsEvents.InitWithCn(
                            cn
                        )
                    )
                }
                // viewState.value is read again here and is not smart-cast, so the elvis fallback
                // gives the text parameter a non-null String.
                InternetErrorScreen(onRetry = onclickLambda, viewState.value.error ?: stringResource(
                    R.string.unknownError
                ))
            }
        else {
           // The dynamic status flow replaces the details view. Cancel and close turn it off; a
           // successful submit leaves the detail.
           if (isDynamicStatusFlow.value) {
                AnimatedVisibility(
                    modifier = Modifier.fillMaxSize(),
                    visible = isDynamicStatusFlow.value,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The context is read here so that the picture handlers built below can
                    // receive it.
                    val context = LocalContext.current
                    // The same fetched statuses list fills both statusModel and statusList.
                    // isGroupDelivery is false because this screen handles a single consignment,
                    // and the consignment's current state is passed along.
                    SubmitNotDeliveryStatusScreen(
                        statusUpdateInfo = StatusUpdateInfo(
                            statusModel = consignmentDetailVm.viewState.value.fetchStatusStateListState.statuses,
                            statusList = consignmentDetailVm.viewState.value.fetchStatusStateListState.statuses,
                            onUpdateDynamicStatus = DynamicStatusSubmitHandler(consignmentDetailVm)
                        ),
                        pictureActions = PictureActions(
                            selectedPictures = consignmentDetailVm.selectedPictures,
                            onPictureSelected = PictureSelectedHandler(consignmentDetailVm, context),
                            onPictureRemoved = PictureDeletedHandler(consignmentDetailVm),
                            onCaptureImage = PictureCapturedHandler(consignmentDetailVm, context)
                        ),
                        isGroupDelivery = false,
                        stateLoading = consignmentDetailVm.viewState.value.dynamicUpdateStatusState.isLoading,
                        onCancelClicked = {
                            consignmentDetailVm.setEvent(ConsignmentDetailContract.Event.SubmitNotDeliveryStatusEvents.OnCancelBtnClick)
                        },
                        onCloseButtonClicked = {
                            consignmentDetailVm.setEvent(ConsignmentDetailContract.Event.SubmitNotDeliveryStatusEvents.OnCloseBtnClick)
                        },
                        state = consignmentDetailVm.viewState.value.con.state
                    )
                }
            } else {
                // Inside this branch the first and third checks already hold, so visibility turns
                // on the consignment number being non-empty. An empty consignmentNo keeps the
                // details hidden.
                val isMainScreenVisible =
                    (isDynamicStatusFlow.value.not()
                            && con.consignmentNo.isNotEmpty()
                            && consignmentDetailVm.viewState.value.isLoading.not())
                AnimatedVisibility(
                    modifier = Modifier,
                    visible = isMainScreenVisible,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // The remembered lambda stays the same instance across recompositions. It
                    // clears both flags together, so a later sheet cannot open with a stale
                    // submitted status.
                    val onDismissSignatureModal = remember {
                        {
                                showSignatureModal.value = false
                                submittedStatus.value = null

                        }
                    }
                    FetchedConDetails(
                        con = con,
                        vm = consignmentDetailVm,
                        showSignatureModal = showSignatureModal.value,
                        submittedStatusBeforeSignature = submittedStatus.value,
                        onDismissSignatureModal = onDismissSignatureModal
                    )
                }//end of Animated visible
            } //end of else isDynamicStatusFlow
        } //end of else networkErrorIsNull
        }
    } //end of Box
    // Because the key is Unit, this runs once when the screen enters composition; a different cn
    // passed on recomposition does not send the event again.
    LaunchedEffect(Unit) {
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.ConsignmentDetailsEvents.InitWithCn(
                cn
            )
        )
    }

    // The constant key keeps a single collector alive for the screen's lifetime, and it is
    // cancelled when the screen leaves composition. For each effect a handler is built from the
    // shared states and then invoked with that effect.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        consignmentDetailVm.effect.onEach {
            ConsignmentEffectHandler(
                isDynamicStatusFlow,
                onNavigationRequested,
                snackBarUtil,
                showSignatureModal,
                submittedStatus
            )(it)
        }.collect()
    }//end of side-effect

    } // end of screen

    /**
     * Full-screen error view with a centred icon, the message text and a retry button that calls
     * onRetry.
     */
    @Composable
    fun InternetErrorScreen(onRetry: () -> Unit, text: String) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.retry_error_ic),
                    contentDescription = "Internet connection error",
                    modifier = Modifier.size(120.dp)
                )

                // Together with the next spacer this leaves 40dp between the icon and the text.
                Spacer(modifier = Modifier.height(32.dp))

                Spacer(modifier = Modifier.height(8.dp))

                VeldetraText(
                    textAlign = TextAlign.Center,
                    text = text
                )

                Spacer(modifier = Modifier.height(30.dp))

                VeldetraButton(
                    modifier = Modifier,
                    onClick = onRetry,
                    text = stringResource(id = R.string.retry),
                    buttonContainerColor = Color.Black,
                    textColor = Color.White
                )
            }


    }

/**
 * Shows the loaded consignment: either a full-screen camera, a shimmer placeholder, or the
 * scrolling details with status buttons or a signature sheet. showSignatureModal picks between the
 * buttons and the sheet. When the sheet is shown, submittedStatusBeforeSignature must be non-null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun FetchedConDetails(
    vm: ConsignmentDetailVm,
    con: ConModel,
    showSignatureModal: Boolean,
    submittedStatusBeforeSignature: ConsignmentDetailVm.StatusesToSubmit?,
    onDismissSignatureModal: () -> Unit
    ) {
    // When true, the camera replaces this whole view, including the signature sheet. The sheet
    // comes back after the camera closes if showSignatureModal is still true.
    val showCam = remember {
        mutableStateOf(false)
    }
    // Holds the Line items passed to SignatureAttachmentsSection. Because it is remembered here
    // rather than inside the sheet, it survives trips to the camera and is emptied only by
    // onDismiss.
    val lines = remember { mutableStateListOf<Line>() }
    // Seeded once from con.receiver.fullName and remembered without a key, so later changes to con
    // do not overwrite the value held here.
    val receiverName = remember { mutableStateOf(con.receiver.fullName) }
    if (showCam.value) {
        val context = LocalContext.current
        // Each captured frame is rotated by its rotationDegrees before being sent as
        // OnPictureSelected. For example, a 640x480 frame with 90 degrees becomes a 480x640
        // upright bitmap, with filtering on. Capturing does not reset showCam; only onCloseScanner
        // does.
        ComposableCam(
            modifier = Modifier.fillMaxSize(),
            onCloseScanner = remember {
                {
                    showCam.value = false
                }
            },
            onCaptureImage = { photo ->
                val bitmap = photo.toBitmap()
                // rotate the captured frame to its upright orientation
                val matrix = Matrix()
                matrix.postRotate(photo.imageInfo.rotationDegrees.toFloat())
                val rotated = Bitmap.createBitmap(
                    bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
                )
                vm.setEvent(
                    ConsignmentDetailContract.Event.ConsignmentDetailsEvents.OnPictureSelected(
                        rotated,
                        context
                    )
                )
            },
            mode = CameraMode.PICTURE_CAPTURE
        )

    }else {
        // While loading, a single 260dp shimmer block stands in for the details.
        if (vm.viewState.value.isLoading) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(260.dp)

                        .background(
                            brush = VeldetraShimmer(),
                            shape = RoundedCornerShape(6.dp)
                        ),
                )

            }
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 13.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the list the height left over after the button box below, so
                // the buttons stay on screen while the list scrolls.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    item {
                        // The header builder returns content that is invoked with this item's
                        // LazyItemScope.
                        FetchedConDetailsHeaderItem(con, vm)(this)
                    }
                    item {
                        FetchedConDetailsInformationItem(con, vm)(this)

                    }
                    item {
                        ConsignmentItems(con)

                    }
                }//end of lazy column
                Box(modifier = Modifier) {
                    // The status buttons are hidden while the signature sheet is shown.
                    if (!showSignatureModal) {
                        Spacer(Modifier.height(5.dp))
                        SubmitStatusButtons(vm)
                    } else {
                        // Logs the layout direction that applies outside the sheet, for comparison
                        // with the one provided inside it.
                        Log.d(
                            "localDirection",
                            "out of ModalBottomSheet direction is " + LocalLayoutDirection.current.name
                        )
                        // skipPartiallyExpanded makes the sheet open straight to its fully
                        // expanded state.
                        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
                        // Keyed on the parent callback so that a new callback is picked up. The
                        // lines are cleared before the parent resets its flags, so a reopened
                        // sheet starts empty.
                        val onDismiss = remember(onDismissSignatureModal) {
                            {
                                lines.clear()
                                onDismissSignatureModal()
                            }
                        }
                        ModalBottomSheet(
                            onDismissRequest = onDismiss,
                            modifier = Modifier.height(480.dp),
                            sheetState = sheetState
                        ) {
                            // Inside the sheet the content's layout direction is set explicitly
                            // from the current locale through getDirection.
                            val localDirection = getDirection(Locale.current)
                            CompositionLocalProvider(
                                LocalLayoutDirection provides localDirection
                            ) {
                                // The !! requires a submitted status whenever the sheet is shown;
                                // if it were null here, Kotlin would throw a NullPointerException.
                                // showCam is passed in as showCamera, which lets the section open
                                // the camera view above.
                                SignatureAttachmentsSection(
                                    lines = lines,
                                    vm = vm,
                                    receiverName = receiverName,
                                    showCamera = showCam,
                                    submittedStatusBeforeSignature = submittedStatusBeforeSignature!!,
                                ).Content()
                            }
                        }
                    }
                }//end of signature Modal Box


            }
        }
    }

}//end of fetchedConDetails Composable
