/*
 * Renders the new-consignment form: four section boxes, and, once the price is evaluated, a tabbed
 * area with either a signature pad or an attachments list next to the price. Display state is read
 * from createConVm's state values. Purely local UI state is kept in remember or rememberSaveable:
 * the close-dialog flag, the signature strokes, the sender name, the selected tab and the camera
 * flag. Every user action goes back to the view model as a CreateConMainScreenContract.Event. The
 * view model answers through its effect flow, which is collected in a LaunchedEffect that shows
 * snackbars, opens the close dialog or hands navigation to the caller. While showCamera is true,
 * the form is replaced by a camera view whose captures are turned upright and sent as document
 * events.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.CloseScreenDialog
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CreateConScreensBase
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract.CreateConMainScreenContract
import veldetra.app.presentation.util.barcode.CameraMode
import veldetra.app.presentation.util.barcode.ComposableCam
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Navigation is not performed here: each NavigationEffect from the view model is passed unchanged
 * to onNavigationRequest, so the caller owns the back stack.
 */
@Composable
fun CreateConsignmentScreen(
    createConVm: CreateConVm,
    snackBarUtil: SnackBarUtil,
    onNavigationRequest: (
        CreateConMainScreenContract.Effect.NavigationEffect,
    ) -> Unit,
) {
    // Only the ShowCloseScreenDialog effect sets this flag. The dialog's first and third callbacks
    // clear it, while the second sends OnCloseScreen and leaves it set.
    val showCloseScreenDialog = remember { mutableStateOf(false) }
    // The unchecked cast throws if viewState ever holds another state type. Reading .value
    // subscribes this composable, so it recomposes whenever the view model replaces the state, for
    // example when isLoading flips.
    val viewState = createConVm.viewState.value as CreateConMainScreenContract.State
    // Sub-screens can be opened only before the price is evaluated and while no request is
    // loading. After evaluation the four sections stay visible but are passed false, and editing
    // goes through the second (edit) button, which clears the signature and sends
    // OnEditConsignmentBtnClick.
    val areSubScreenAccessible = !createConVm.isConsignmentPriceEvaluated.value && !viewState.isLoading
    // The same flag decides the main button text (saveConsignment after evaluation, evaluatePrice
    // before) and whether the second, edit button is shown.
    val isPriceEvaluated = createConVm.isConsignmentPriceEvaluated.value
    // The strokes live in a snapshot list held by this composable rather than in the view model,
    // and the live list object itself is sent as lines in OnSubmitBtnClick. Only the edit button
    // clears it. Because it uses plain remember, it does not survive a configuration change.
    val signaturePad = remember { mutableStateListOf<Line>() }
    // Seeded from createConVm.senderName only on first composition, since remember has no key.
    // Later changes to senderName do not reach it unless this composable is recreated. The
    // signature pad edits this state, and its value is sent with the submit event.
    val senderSignatureName = remember { mutableStateOf(createConVm.senderName.value) }
    val context = LocalContext.current
    // Starts on SIGNATURE. Unlike the strokes, rememberSaveable keeps the chosen tab across
    // configuration changes.
    val selectedHeader = rememberSaveable { mutableStateOf(SelectedTab.SIGNATURE) }
    // Set to true only by the attachments section's onOpenCamera, and set back to false only by
    // the camera's onCloseScanner.
    val showCamera = remember { mutableStateOf(false) }

    // Only one of the two branches is composed at a time. The base screen and its close dialog
    // therefore vanish while the camera is open, but the effect collector and back handler below
    // stay active in both branches. Captured images are rotated by the frame's rotationDegrees
    // before sending, so a 640x480 frame reported at 90 degrees becomes a 480x640 bitmap.
    if (!showCamera.value) {
        // The bottom buttons live in the base screen. The submit button is enabled only when
        // isAllMandatoryDataFilled is true, and the second button is visible only after
        // evaluation.
        CreateConScreensBase(
            isScreenScrollable = false,
            titleStringId = R.string.newConsignment,
            btnTextStringId = if (createConVm.isConsignmentPriceEvaluated.value)
                R.string.saveConsignment
            else
                R.string.evaluatePrice,
            secondBtnVisible = isPriceEvaluated,
            screenContent = {
                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The sections sit at fixed heights at the top. When the price is evaluated,
                    // the weighted box further down takes the column's remaining height.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Each section shows a completed state from its own mandatory-data flag
                        // and only sends a click event. Whether a sub-screen actually opens is up
                        // to the view model, and the shared accessible flag disables all four at
                        // once.
                        SectionBox(
                            title = stringResource(id = R.string.consignmentInformationTitle),
                            isSectionComplete = createConVm.isParcelScreenMandatoryDataFilled.value,
                            onSectionClick = {
                                createConVm.setEvent(
                                    CreateConMainScreenContract.Event.OnConsignmentInformationSectionClick,
                                )
                            },
                            accessible = areSubScreenAccessible,
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        SectionBox(
                            title = stringResource(id = R.string.senderInformationTitle),
                            isSectionComplete = createConVm.isSenderScreenMandatoryDataFilled.value,
                            onSectionClick = {
                                createConVm.setEvent(CreateConMainScreenContract.Event.OnSenderInformationSectionClick)
                            },
                            accessible = areSubScreenAccessible,
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        SectionBox(
                            title = stringResource(id = R.string.receiverInformationTitle),
                            isSectionComplete = createConVm.isReceiverScreenMandatoryDataFilled.value,
                            onSectionClick = {
                                createConVm.setEvent(CreateConMainScreenContract.Event.OnReceiverInformationSectionClick)
                            },
                            accessible = areSubScreenAccessible,
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                        SectionBox(
                            title = stringResource(id = R.string.consignmentServiceTitle),
                            isSectionComplete = createConVm.isServiceScreenMandatoryDataFilled.value,
                            onSectionClick = {
                                createConVm.setEvent(CreateConMainScreenContract.Event.OnServiceInformationSectionClick)
                            },
                            accessible = areSubScreenAccessible,
                        )
                        // The signature and attachments block is composed only after price
                        // evaluation. Before that, submitting evaluates the price instead of
                        // saving.
                        if (createConVm.isConsignmentPriceEvaluated.value) {
                            Spacer(modifier = Modifier.height(15.dp))
                            // The two tabs are placed on the left and the price on the right, with
                            // the price taking whatever width the tabs leave.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // The selected tab gets the same colour as the content box below,
                                // so it looks joined to it. The other tab uses the theme's primary
                                // colour.
                                val signatureBackground =
                                    if (selectedHeader.value == SelectedTab.SIGNATURE) MyColors.signatureBackGround else MaterialTheme.colorScheme.primary
                                val attachmentsBackground =
                                    if (selectedHeader.value == SelectedTab.ATTACHMENTS) MyColors.signatureBackGround else MaterialTheme.colorScheme.primary

                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // The modifier order matters here. The background is drawn
                                    // first, the click area covers the whole rounded tab, and the
                                    // top padding applied last sits inside both the click area and
                                    // the coloured area.
                                    VeldetraText(
                                        modifier = Modifier
                                            .width(95.dp)
                                            .background(
                                                signatureBackground,
                                                shape = RoundedCornerShape(
                                                    topStart = 8.dp,
                                                    topEnd = 8.dp,
                                                    bottomStart = 0.dp,
                                                    bottomEnd = 0.dp,
                                                ),
                                            )
                                            .clickable {
                                                // Only switches the visible tab, and no event
                                                // reaches the view model. The strokes survive the
                                                // switch because they are kept here, not inside
                                                // SignaturePad.
                                                selectedHeader.value = SelectedTab.SIGNATURE
                                            }
                                            .padding(top = 3.dp),
                                        text = stringResource(id = R.string.customerSignature),
                                    )
                                    VeldetraText(
                                        modifier = Modifier
                                            .width(95.dp)
                                            .background(
                                                attachmentsBackground,
                                                shape = RoundedCornerShape(
                                                    topStart = 8.dp,
                                                    topEnd = 8.dp,
                                                    bottomStart = 0.dp,
                                                    bottomEnd = 0.dp,
                                                ),
                                            ).clickable {
                                                // Shows the attachments list. It reads
                                                // createConVm.selectedPictures directly, so
                                                // additions from the picker or the camera appear
                                                // here without local state.
                                                selectedHeader.value = SelectedTab.ATTACHMENTS
                                            }
                                            .padding(top = 3.dp),
                                        text = stringResource(R.string.attachments),
                                    )
                                }
                                // With weight(1f), the price section takes the row width left over
                                // after the two 95 dp tabs.
                                ConsignmentPriceSection(
                                    modifier = Modifier.weight(1f),
                                    createConVm = createConVm,
                                )
                            }
                            // Within the column, weight(1f) gives this box a bounded height, which
                            // the fillMaxSize signature pad inside depends on. The square
                            // top-start corner lines up under the selected left tab. Clipping
                            // after the background keeps strokes and pictures inside the rounded
                            // outline.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(bottom = 5.dp)
                                    .background(
                                        MyColors.signatureBackGround,
                                        shape = RoundedCornerShape(
                                            topStart = 0.dp,
                                            topEnd = 8.dp,
                                            bottomEnd = 8.dp,
                                            bottomStart = 8.dp,
                                        ),
                                    )
                                    .clip(
                                        RoundedCornerShape(
                                            topStart = 0.dp,
                                            topEnd = 8.dp,
                                            bottomEnd = 8.dp,
                                            bottomStart = 8.dp,
                                        ),
                                    ),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // Switching to attachments removes SignaturePad from composition.
                                // Because the strokes and the name are hoisted here, returning to
                                // the signature tab shows them again.
                                if (selectedHeader.value == SelectedTab.SIGNATURE) {
                                    // SignaturePad receives the shared stroke list and name state,
                                    // so what it draws and the name it edits are what the submit
                                    // button later sends.
                                    SignaturePad(
                                        signaturePad,
                                        Modifier.fillMaxSize(),
                                        CustomerType.SENDER,
                                        senderSignatureName,
                                    )
                                } else {
                                    // onOpenCamera opens the camera screen. onSelectedPicture and the
                                    // camera both send OnAddDocumentClick, so picked and captured
                                    // pictures join the same createConVm.selectedPictures list.
                                    AttachmentsSection(
                                        modifier = Modifier,
                                        pictureBoxModifier = Modifier
                                            .width(145.dp)
                                            .height(250.dp),
                                        picturesList = createConVm.selectedPictures,
                                        onOpenCamera = {
                                            showCamera.value = true
                                        },
                                        onSelectedPicture = {
                                            createConVm.setEvent(
                                                CreateConMainScreenContract.Event.OnAddDocumentClick(
                                                    it,
                                                    context,
                                                ),
                                            )
                                        },
                                        onRemovePicture = {
                                            createConVm.setEvent(
                                                CreateConMainScreenContract.Event.OnRemoveDocumentClick(
                                                    it,
                                                ),
                                            )
                                        },
                                    )
                                }
                            }
                        }
                    }
                    // The dialog is placed inside the content Box, so it overlays the form. It is
                    // not composed while the camera branch is active, even if the flag is set.
                    if (showCloseScreenDialog.value) {
                        // The resource id is the warning text. The arguments are positional, and
                        // the first and third callbacks do the same thing: they only hide the
                        // dialog.
                        CloseScreenDialog(
                            R.string.closeNewConsignmentScreenWarning,
                            {
                                showCloseScreenDialog.value = false
                            },
                            {
                                createConVm.setEvent(CreateConMainScreenContract.Event.OnCloseScreen)
                            },
                            {
                                showCloseScreenDialog.value = false
                            },
                        )
                    }
                }
            },
            onBackBtnClick = {
                createConVm.setEvent(CreateConMainScreenContract.Event.OnCloseScreenBtnClick)
            },
            screenLoading = viewState.isLoading,
            onSubmitBtnClick = {
                createConVm.setEvent(
                    CreateConMainScreenContract.Event.OnSubmitBtnClick(
                        lines = signaturePad,
                        senderName = senderSignatureName.value,
                    ),
                )
            },
            submitBtnEnable = createConVm.isAllMandatoryDataFilled.value,
            onSecondBtnClick = {
                signaturePad.clear()
                createConVm.setEvent(CreateConMainScreenContract.Event.OnEditConsignmentBtnClick)
            },
        )
    } else {
        // The capture handler does not reset showCamera, so several pictures can be taken in one
        // visit. Only onCloseScanner returns to the form.
        ComposableCam(
            modifier = Modifier.fillMaxSize(),
            onCloseScanner = {
                showCamera.value = false
            },
            onCaptureBarcode = {
                // no barcode scan in order with out barcode
            },
            onCaptureImage = {
                val bitmap = it.toBitmap()
                val matrix = Matrix()
                val degrees = it.imageInfo.rotationDegrees.toFloat()
                matrix.postRotate(degrees)

                val rotatedBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true,
                )
                createConVm.setEvent(
                    CreateConMainScreenContract.Event.OnAddDocumentClick(
                        rotatedBitmap,
                        context = context,
                    ),
                )
            },
            mode = CameraMode.PICTURE_CAPTURE,
        )
    }

    // A constant key starts this effect once and keeps it running across recompositions. The
    // coroutine is cancelled, and effects stop being handled, when this composable leaves
    // composition.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        // onEach with collect handles effects one at a time in emission order. The next effect is
        // not processed until the current branch returns.
        createConVm.effect.onEach { effect ->
            when (effect) {
                is CreateConMainScreenContract.Effect.ShowSnackBar -> {
                    // Forwards the view model's text, type, action label and action callback
                    // unchanged, so the view model decides what a snackbar action does.
                    snackBarUtil.showVeldetraSnackBar(
                        message = effect.message,
                        snackBarType = effect.snackBarType,
                        actionLabel = effect.actionLabel,
                        onActionClick = effect.actionEvent,
                    )
                }
                is CreateConMainScreenContract.Effect.ShowEmptySignatureSnackBar -> {
                    // The text for this case is resolved here from a string resource using the
                    // composition's context, and no action is attached.
                    snackBarUtil.showVeldetraSnackBar(
                        message = context.getString(R.string.emptySignature),
                        snackBarType = SnackBarType.Error,
                    )
                }
                is CreateConMainScreenContract.Effect.ShowCloseScreenDialog -> {
                    // Only raises the flag. The dialog appears on the next recomposition of the
                    // form branch.
                    showCloseScreenDialog.value = true
                }
                is CreateConMainScreenContract.Effect.NavigationEffect -> {
                    // The effect is handed over unchanged. Any pending close dialog stays as is,
                    // because navigation does not touch showCloseScreenDialog.
                    onNavigationRequest(effect)
                }
            }
        }.collect()
    }

    // Always enabled while this composable is composed, so system back never pops directly. It
    // sends the same event as the toolbar back button, also while the camera is shown, and it does
    // not reset showCamera.
    BackHandler(true) {
        createConVm.setEvent(CreateConMainScreenContract.Event.OnCloseScreenBtnClick)
    }
}
