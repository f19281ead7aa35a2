/*
 * Shows a full-screen Compose form for confirming a consignment status, either with a receiver
 * signature and photo attachments or with a one-time code, depending on
 * dynamicUpdateStatusState.showOtpSection from the view model. The status argument picks the
 * header text, prompt text, icon and OTP length. Local remembered state (camera flag, signature
 * lines, selected tab, receiver name) is handed to helpers such as SubmitOtpClick, so a submit
 * uses what the user drew or typed. While the camera flag is true, ComposableCam replaces the
 * whole form. One LaunchedEffect collects the view model's effects for navigation and snackbars,
 * and the back key sends the same close event as the header button.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraButton
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubScreensHeader
import veldetra.app.presentation.screens.main.consignments.consList.composable.CustomerType
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.AttachmentsSection
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SignaturePad
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line
import veldetra.app.presentation.util.barcode.CameraMode
import veldetra.app.presentation.util.barcode.ComposableCam

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
fun SubmitStatusOtpScreen(
    consignmentDetailVm: ConsignmentDetailVm,
    snackBarUtil: SnackBarUtil,
    status: ConsignmentDetailVm.StatusesToSubmit,
    onNavigationRequested: (ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation) -> Unit
) {
    // The state is read once per composition, so the flags used below are the values from this
    // pass.
    val state = consignmentDetailVm.viewState.value
    val dynamicUpdateStatusState = state.dynamicUpdateStatusState
    // These start at 0 and 3, and they keep those values for any status other than Delivery and
    // ReturnOrigin, because the else branch assigns nothing.
    var headerTitleId = 0
    var promptOtpMessageTitleId = 0
    var statusIconId = 0
    var otpNumberCount = 3
    // Picks the wording and the code length, for example Delivery gives a 4-digit field and
    // ReturnOrigin gives a 3-digit one.
    when (status) {
        ConsignmentDetailVm.StatusesToSubmit.Delivery -> {
            headerTitleId = R.string.submitCustomerOtp
            promptOtpMessageTitleId = R.string.deliveryOtpPromptMessage
            statusIconId = R.drawable.ok_otp_ic
            otpNumberCount = 4
        }

        ConsignmentDetailVm.StatusesToSubmit.ReturnOrigin -> {
            headerTitleId = R.string.submitReturnShopOtp
            promptOtpMessageTitleId = R.string.returnOriginOtpPromptMessage
            statusIconId = R.drawable.basket_otp_ic
            otpNumberCount = 3
        }

        else -> {}
    }
    Surface(modifier = Modifier.fillMaxSize()) {
        // These remembers sit above the camera branch, so they survive recompositions and
        // switching to the camera and back, and drawn lines and the typed name are not reset by
        // that switch.
        val isCameraOpen = remember { mutableStateOf(false) }
        val signatureList = remember { mutableStateListOf<Line>() }
        val selectedTab = remember { mutableStateOf(SelectedTab.SIGNATURE) }
        // The name comes from the consignment's receiver only on first composition. remember has
        // no key, so later changes to the view model's consignment do not replace what is shown or
        // typed here.
        val receiverName =
            remember { mutableStateOf(consignmentDetailVm.viewState.value.con.receiver.fullName) }
        if (!isCameraOpen.value) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, top = 13.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SubScreensHeader(titleStringId = headerTitleId) {
                    consignmentDetailVm.setEvent(
                        ConsignmentDetailContract.Event.SubmitConsignmentOtp.OnCloseBtnClick
                    )
                }

                Spacer(modifier = Modifier.height(35.dp))
                // There are no braces here: this Column is the whole if body, and the matching
                // else, further down, shows the OTP input instead.
                if (!dynamicUpdateStatusState.showOtpSection)
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(0.7f)
                            .padding(horizontal = 5.dp)
                            .padding(top = 30.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The selected tab gets the same colour as the content box below it, so it
                        // looks joined to the panel, and the other tab gets the theme's primary
                        // colour.
                        val signatureTabBgBrush =
                            if (selectedTab.value == SelectedTab.SIGNATURE) MyColors.signatureBackGround else MaterialTheme.colorScheme.primary
                        val attachmentTabBgBrush =
                            if (selectedTab.value == SelectedTab.ATTACHMENTS) MyColors.signatureBackGround else MaterialTheme.colorScheme.primary
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each tab is 120dp wide. A click only changes selectedTab, which
                            // recomposes the box below with the matching content.
                            VeldetraText(
                                modifier = Modifier
                                    .width(120.dp)
                                    .background(
                                        signatureTabBgBrush,
                                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                                    )
                                    .clickable {
                                        selectedTab.value = SelectedTab.SIGNATURE
                                    }
                                    .padding(top = 3.dp),
                                text = stringResource(R.string.customerSignature)
                            )

                            VeldetraText(
                                modifier = Modifier
                                    .width(120.dp)
                                    .background(
                                        attachmentTabBgBrush,
                                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                                    )
                                    .clickable {
                                        selectedTab.value = SelectedTab.ATTACHMENTS
                                    }
                                    .padding(top = 3.dp),
                                text = stringResource(R.string.attachments)
                            )
                        }
                        // weight(1f) lets the panel take whatever height is left under the tabs
                        // inside the 70%-height column. The top-start corner stays square so it
                        // meets the tab row, and the background and the clip use the same shape so
                        // the content is cut to the drawn outline.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .background(
                                    MyColors.signatureBackGround,
                                    RoundedCornerShape(
                                        topEnd = 12.dp,
                                        bottomEnd = 12.dp,
                                        bottomStart = 12.dp
                                    )
                                )
                                .clip(
                                    RoundedCornerShape(
                                        topEnd = 12.dp,
                                        bottomEnd = 12.dp,
                                        bottomStart = 12.dp
                                    )
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Only one of the two is composed at a time. SignaturePad adds into
                            // signatureList, which outlives the pad, so switching to attachments
                            // and back keeps the signature.
                            if (selectedTab.value == SelectedTab.SIGNATURE)
                                SignaturePad(
                                    listToAdd = signatureList,
                                    modifier = Modifier.fillMaxSize(),
                                    customerType = CustomerType.RECEIVER,
                                    attendantInput = receiverName
                                )
                            else {
                                // The context is read here and passed to the picture handler,
                                // together with the view model that holds the pictures list.
                                val context = LocalContext.current
                                val selectedImages = consignmentDetailVm.selectedPictures
                                AttachmentsSection(
                                    modifier = Modifier
                                        .fillMaxSize(),
                                    pictureBoxModifier = Modifier
                                        .width(width = 160.dp)
                                        .fillMaxHeight(fraction = 0.7f),
                                    picturesList = selectedImages,
                                    onOpenCamera = OpenCameraClick(isCameraOpen),
                                    onSelectedPicture = PictureSelectedHandler(consignmentDetailVm, context),
                                    onRemovePicture = PictureDeletedHandler(consignmentDetailVm),
                                )
                            }
                        }
                    } else {
                    // OTP mode shows the status icon, the prompt and the code field, with
                    // statusIconId and promptOtpMessageTitleId set by the status switch above.
                    VeldetraIcon(iconId = statusIconId)
                    Spacer(modifier = Modifier.height(35.dp))
                    VeldetraText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        text = stringResource(id = promptOtpMessageTitleId),
                        style = mediumTextStyle.copy(fontSize = 14.sp)
                    )
                    // The field below accepts digits only, up to otpNumberCount, and its keyboard
                    // Done action is given the same view model, status, signature list and name as
                    // the Submit button.
                    Spacer(modifier = Modifier.height(25.dp))
                    // The field shows the view model's otp; each keystroke is stored there.
                    VeldetraTextField(
                        modifier = Modifier.fillMaxWidth(),
                        textState = consignmentDetailVm.otp.value,
                        onValueChange = OtpChangedHandler(consignmentDetailVm),
                        maxLength = otpNumberCount,
                        acceptOnlyDigits = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        keyboardActions = KeyboardActions(
                            onDone = OtpKeyboardDoneHandler(consignmentDetailVm, status, signatureList, receiverName)
                        )
                    )
                }

                // The Submit button appears in both modes. In signature mode it gets the drawn
                // lines and name, and in OTP mode it uses the same arguments while the code sits
                // in the view model.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // While the state reports loading, the button shows its loading look.
                    VeldetraButton(
                        modifier = Modifier.weight(1f),
                        onClick = SubmitOtpClick(consignmentDetailVm, status, signatureList, receiverName),
                        text = stringResource(id = R.string.submit),
                        loading = dynamicUpdateStatusState.isLoading,
                    )
                    // Resend only appears in OTP mode and only when no request is loading, so it
                    // cannot be pressed during a submit.
                    if (!dynamicUpdateStatusState.isLoading && dynamicUpdateStatusState.showOtpSection)
                        VeldetraButton(
                            modifier = Modifier.weight(1f),
                            // Handle sending the OTP again
                            onClick = ResendOtpClick(consignmentDetailVm),
                            text = stringResource(id = R.string.resendOtp),
                            textColor = Color.Black,
                            loading = false,
                            fontSize = 13.sp
                        )
                }

                // Only deliveries offer a way to switch between OTP and signature. A return to
                // origin stays in whichever mode the state already holds.
                if (status == ConsignmentDetailVm.StatusesToSubmit.Delivery) {
                    Divider(
                        modifier = Modifier
                            .padding(bottom = 8.dp)
                            .height(1.dp),
                        color = MyColors.consignmentItemDividerColor
                    )
                    Column(
                        // Switching modes is left to the view model, which flips showOtpSection.
                        modifier = Modifier.clickable(onClick = ChangeReceiverMethodClick(consignmentDetailVm)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The icon and label show the other mode: in OTP mode they offer the
                        // national card, otherwise they offer the customer OTP.
                        VeldetraIcon(
                            iconId = if (dynamicUpdateStatusState.showOtpSection) R.drawable.national_card
                            else R.drawable.otp_delivery,
                            modifier = Modifier.width(90.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        // When the OTP icon is shown, the label is pulled up 20dp.
                        VeldetraText(
                            modifier = Modifier
                                .offset(y = if (dynamicUpdateStatusState.showOtpSection) 0.dp else (-20).dp)
                                .align(Alignment.CenterHorizontally),
                            text = stringResource(
                                if (dynamicUpdateStatusState.showOtpSection) R.string.receiveNationalCard
                                else R.string.submitCustomerOtp
                            ),
                            style = mediumTextStyle.copy(
                                color = MaterialTheme.colorScheme.primary,
                                textDecoration = TextDecoration.Underline
                            )
                        )
                    }
                }
            }
        } else {
            // The camera fills the screen in place of the form. CloseCameraClick gets the flag so
            // closing can return to the form, and captured images go to the view model through
            // CameraImageHandler.
            val context = LocalContext.current
            ComposableCam(
                modifier = Modifier.fillMaxSize(),
                mode = CameraMode.PICTURE_CAPTURE,
                onCloseScanner = CloseCameraClick(isCameraOpen),
                onCaptureImage = CameraImageHandler(consignmentDetailVm, context)
            )
        }
    }
    // The key is a constant string, so this collector starts once when the screen enters
    // composition and is not restarted on recomposition. collect() suspends until the effect is
    // cancelled when the screen leaves.
    LaunchedEffect(key1 = "viewModel_SideEffect") {
        consignmentDetailVm.effect
            .onEach { effect ->
                handleSubmitEffect(effect, onNavigationRequested, snackBarUtil)
            }
            .collect()
    }
    // System back sends the same close event as the header's close button, so both exits share one
    // path in the view model.
    BackHandler {
        consignmentDetailVm.setEvent(
            ConsignmentDetailContract.Event.SubmitConsignmentOtp.OnCloseBtnClick
        )
    }
}
