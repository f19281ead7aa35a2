/*
 * Shows the group delivery screen, where a list of consignments held by GroupDeliveryVm can be
 * searched, scanned and given a status together. Every user action is sent to the view model as a
 * GroupDeliveryContract.Event. The screen only changes local flags when the view model's effect
 * flow answers. Those flags decide which of three views fills the screen: the dynamic status form,
 * the barcode camera, or the list with its header and submit buttons. A loading overlay and the
 * close dialog are drawn on top. The back icon and the system back both ask for confirmation when
 * the list is not empty.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.CloseScreenDialog
import veldetra.app.presentation.components.VeldetraLottie
import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.navigation.graphs.consignments.PictureActions
import veldetra.app.presentation.navigation.graphs.consignments.StatusUpdateInfo
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus.SubmitNotDeliveryStatusScreen
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm
import veldetra.app.presentation.util.barcode.isBarcodeFormatCorrect
import veldetra.app.presentation.util.barcode.ComposableCam
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.GroupSubmitStatusButtons

@Composable
fun GroupDeliveryScreen(
    groupDeliveryVm: GroupDeliveryVm,
    onBackButtonClicked: () -> Unit,
    snackBarUtil: SnackBarUtil
) {
    // The view state is read once per composition. Every branch below works from this same
    // snapshot, apart from the few places that read viewState.value again.
    val uiState = groupDeliveryVm.viewState.value
    // Logs the consignment numbers on every composition in which this line runs.
    val consList = uiState.consList.also { Log.d("GroupDeliveryScreen", "uiState.consList: ${it.map { con -> con.con.consignmentNo } }") }
    // Keyed on consList, this yields the current list itself and is replaced whenever the key
    // changes. The back icon therefore sees the same list the LazyColumn shows.
    val newList = remember(consList) { consList }
    val context = LocalContext.current

    // Each flag is a remembered MutableState held in a local, so writes go through .value and
    // survive recomposition. The effect handler and the callbacks below flip them.
    var showBarcodeScanner = remember {
        mutableStateOf(false)
    }

    var showSignatureDialog = remember {
        mutableStateOf(false)
    }
    // The OpenSignatureDialog effect sets this status together with showSignatureDialog, always in
    // that order.
    val submittedStatusBeforeSignature = remember {
        mutableStateOf<GroupDeliveryVm.StatusesToSubmit?>(null)
    }


    var showCloseScreenDialog = remember {
        mutableStateOf(false)
    }
    var isDynamicStatusFlow = remember {
        mutableStateOf(false)
    }
    // Children of this Box draw in order. The loading overlay, placed last, sits above whichever
    // view is active.
    Box(modifier = Modifier.fillMaxSize()) {
        // While this flag is set, the status form takes the place of the whole list UI. The
        // OpenDynamicStatusFlow and CloseDynamicStatusFlow effects set and clear it, and so do the
        // form's own cancel and close callbacks.
        if (isDynamicStatusFlow.value){
                // Both statusList and statusModel get the same fetched statuses. Choosing a status
                // sends only its code to the view model. Picked and camera-captured pictures both
                // become OnPictureSelected with the current context, so the view model handles
                // them alike.
                SubmitNotDeliveryStatusScreen(
                    onCancelClicked = { isDynamicStatusFlow.value = false },
                    statusUpdateInfo = StatusUpdateInfo(
                        statusList = groupDeliveryVm.viewState.value.fetchStatusStateListState.statuses,
                        statusModel = groupDeliveryVm.viewState.value.fetchStatusStateListState.statuses,
                        onUpdateDynamicStatus = { status ->
                            groupDeliveryVm.setEvent(GroupDeliveryContract.Event.SubmitNotDeliveryStatusEvents.UpdateDynamicStatus(status.code))
                        },
                        onSubmitSignature = { attachments ->
                            groupDeliveryVm.setEvent(GroupDeliveryContract.Event.UpdateStaticStatusWithAttachment(
                                attachments
                            ))
                        }
                    ),
                    onCloseButtonClicked = { isDynamicStatusFlow.value = false },
                    isGroupDelivery = true,
                    pictureActions = PictureActions(
                        selectedPictures = groupDeliveryVm.viewState.value.selectedPictures,
                        onPictureSelected = { selectedPicture ->
                            groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnPictureSelected(selectedPicture, context))
                        },
                        onPictureRemoved = { removedPicture ->
                            groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnPictureDeleted(removedPicture))
                        },
                        onCaptureImage = { capturedPicture ->
                            groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnPictureSelected(capturedPicture, context))
                        }
                    ),
                    stateLoading = groupDeliveryVm.viewState.value.dynamicUpdateStatusState.isLoading,
                    state = 0
                )
        }
        else if (!isDynamicStatusFlow.value) {
            // The primary-colored background shows behind the header row and around the white
            // sheet's rounded top corners.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.primary),
                contentAlignment = Alignment.TopStart
            ) {
                // The camera and the list share this Box, and only one of them is composed at a
                // time. Closing the scanner brings the list back with the state the view model
                // still holds.
                if (!showBarcodeScanner.value) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                            contentAlignment = Alignment.CenterStart
                        ) {

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The back icon follows the same rule as the BackHandler at the
                                // end of GroupDeliveryScreen.
                                VeldetraIcon(
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable {
                                            // A non-empty list does not leave directly. It asks
                                            // the view model, which answers with the
                                            // OnOpenCloseDialog effect, so the user confirms before
                                            // losing the list. An empty list leaves at once.
                                            if (newList.isNotEmpty()){
                                                groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnOpenCloseDialog)
                                            }
                                            else {
                                                onBackButtonClicked()
                                            }
                                        },
                                    vectorImageIcon = Icons.Filled.KeyboardArrowRight

                                )
                                // The title is a fixed string, not a string resource.
                                VeldetraText(
                                    text = "تحویل گروهی",
                                    style = boldTextStyle
                                )
                                // With SpaceBetween, a 24dp icon on one end and a 24dp spacer on
                                // the other put the title at the exact horizontal center of the
                                // row.
                                Spacer(modifier = Modifier.width(24.dp))
                            }
                        }
                        // This white sheet fills the rest of the height. It stacks the search
                        // header, the scrolling list and the submit buttons from top to bottom.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .background(
                                    color = Color.White,
                                    shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Column(
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 20.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                ConsListHeader(
                                    groupDeliveryVm = groupDeliveryVm,
                                )

                            }
                            // weight(1f) gives the list only the height left after the header and
                            // the buttons box are measured. A long list scrolls, and the buttons
                            // stay on screen.
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .background(Color.White),
                                contentPadding = PaddingValues(
                                    start = 13.dp,
                                    top = 4.dp,
                                    end = 13.dp,
                                    bottom = 60.dp,
                                ),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // LazyColumn keys must be unique, so each consignment number may
                                // appear only once in consList. The keys keep each row's state
                                // with its consignment when items are added or removed.
                                items(
                                    items = uiState.consList,
                                    key = { it.con.consignmentNo }
                                ) { con ->
                                    ConsListItem(con, groupDeliveryVm)
                                }
                            }
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(8.dp),
                                contentAlignment = Alignment.BottomCenter
                            ) {
                                // The submit buttons get the view model directly and send their
                                // own events.
                                GroupSubmitStatusButtons(groupDeliveryVm)
                            }

                        }
                    }


                } else {

                    // The remembered lambda is one instance that persists across recompositions.
                    // Passing it does not, by itself, make ComposableCam recompose.
                    val onCancel = remember {
                        {
                            showBarcodeScanner.value = false
                        }
                    }
                    // A detection that fails isBarcodeFormatCorrect is ignored and the camera
                    // stays open. The user can then try again or close it through onCloseScanner.
                    ComposableCam(
                        modifier = Modifier
                            .fillMaxSize(),
                        onCloseScanner = onCancel,
                        onCaptureBarcode = { scannedBarcode ->
                            if (isBarcodeFormatCorrect(scannedBarcode)) {
                                // The query event goes first, so the view model already has the
                                // scanned text when the search event arrives. The result is the
                                // same as typing the code and pressing search.
                                groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnSearchConQueryChange(scannedBarcode))
                                groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnSearchBarcodeIcon)
                                // The scanner is closed only after both events are sent. With
                                // singleShot on, one valid detection ends the scan.
                                showBarcodeScanner.value = false
                            }
                        },
                        singleShot = true
                    )
                }

            }
        }
        // The dim layer covers the whole screen for as long as uiState.isLoading is true, in every
        // branch including the status form.
        if (uiState.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
                    .clickable(enabled = false, onClick = {}),
                contentAlignment = Alignment.TopStart
            ) {
                // A 30dp strip, centered vertically, holds the loading animation.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(30.dp)
                        .clickable(enabled = false, onClick = {})
                        .align(Alignment.Center),
                    contentAlignment = Alignment.TopStart,
                ) {
                    VeldetraLottie(
                        rawJson = R.raw.three_dots_loader,
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
            }
        }
    }



    // The constant key starts this collector once, when the screen enters composition.
    // Recomposition does not restart it, and it is cancelled when the screen leaves. Each effect
    // only sets a local flag, shows a snackbar or calls onBackButtonClicked. Effect types not
    // listed fall through to else and are ignored.
    LaunchedEffect("viewModel_SideEffect") {
        groupDeliveryVm.effect.onEach { effect ->
            when (effect) {
                is GroupDeliveryContract.Effect.OnCloseScreen -> onBackButtonClicked()
                is GroupDeliveryContract.Effect.OnOpenCloseDialog -> showCloseScreenDialog.value = true
                is GroupDeliveryContract.Effect.OnOpenBarcodeScanner -> showBarcodeScanner.value = true
                is GroupDeliveryContract.Effect.OpenDynamicStatusFlow -> isDynamicStatusFlow.value = true
                is GroupDeliveryContract.Effect.CloseDynamicStatusFlow -> isDynamicStatusFlow.value = false
                is GroupDeliveryContract.Effect.OpenSignatureDialog -> {
                    // The statuses are stored before the flag is raised.
                    submittedStatusBeforeSignature.value = effect.statuses
                    showSignatureDialog.value = true
                }
                is GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar -> snackBarUtil.showVeldetraSnackBar(effect.message, effect.snackBarType)
                is GroupDeliveryContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage -> snackBarUtil.showVeldetraSnackBar(effect.message, effect.snackBarType)
                else -> Unit
            }
        }.collect()
    }
    // Submit sends OnCloseScreen to the view model; the screen only leaves when OnCloseScreen
    // comes back. Dismiss and cancel just hide the dialog.
    if (showCloseScreenDialog.value) {
        // Dismissing by tapping outside and pressing cancel both only hide the dialog and leave
        // the list as it is.
        val closeDialogDismiss = remember {
            {
                showCloseScreenDialog.value = false
            }
        }
        // The warning text comes from the closeNewConsignmentScreenWarning resource.
        CloseScreenDialog(
            messageResId = R.string.closeNewConsignmentScreenWarning,
            onDialogDismiss = closeDialogDismiss,
            onSubmitClick = { groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnCloseScreen) },
            onCancelClick = remember {
                {
                    showCloseScreenDialog.value = false
                }
            })
    }
    // Enabled with a constant true, this takes over system back for as long as the screen is
    // composed. It applies the same empty-or-confirm rule as the back icon. With three
    // consignments, back opens the dialog by way of the view model. With none, it leaves at once.
    BackHandler(true) {
        if (uiState.consList.isNotEmpty()) {
            groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnOpenCloseDialog)
        } else {
            onBackButtonClicked()
        }
    }
}

/**
 * The header is a fixed 40dp white row with a 3dp spacer before the search field.
 */
@Composable
fun ConsListHeader(
    groupDeliveryVm: GroupDeliveryVm,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(3.dp))
        SearchCon(
            vm = groupDeliveryVm,
            onOpenBarcodeScanner = {groupDeliveryVm.setEvent(GroupDeliveryContract.Event.OnOpenBarcodeScanner)}
        )
    }
}

@Composable
private fun SearchCon(
    vm: GroupDeliveryVm,
    onOpenBarcodeScanner: () -> Unit
) {
    // The field is controlled by the view model. Each keystroke becomes OnSearchConQueryChange,
    // and the text shown is the searchbarText the view model puts back into its state.
    val searchBarText = vm.viewState.value.searchbarText
    val focusManager = LocalFocusManager.current
    val onValueChange = { it: String ->
        vm.setEvent(GroupDeliveryContract.Event.OnSearchConQueryChange(it))
    }
    // Input is capped at 24 characters. A numeric decimal keyboard is requested, and its action
    // key is Search.
    VeldetraBasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MyColors.searchBarColor, shape = RoundedCornerShape(8.dp))
            .padding(3.dp),
        hint = stringResource(id = R.string.searchConsignments),
        textState = searchBarText,
        onValueChange = onValueChange,
        textAlign = TextAlign.Center,
        maxLength = 24,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                if (searchBarText.length >= 4) {
                    vm.setEvent(GroupDeliveryContract.Event.OnSearchBarcodeIcon)

                }
                focusManager.clearFocus()
            }
        ),
        trailingIcon = {
            if (searchBarText.isEmpty()) {
                VeldetraIcon(
                    modifier = Modifier
                        .size(25.dp)
                        .clickable(onClick = {onOpenBarcodeScanner()}),
                    vectorImageRes = R.drawable.barcode_ic,
                    tint = Color.Black
                )
            } else {
                // The search icon reflects the same four-character rule. With "12" it draws at 0.4
                // alpha and its tap does nothing. With "1234" it is opaque and searches.
                val alpha = if (searchBarText.length >= 4) 1f else .4f
                if (vm.viewState.value.searchConLoading) {
                    VeldetraLottie(
                        rawJson = R.raw.loading_black_balls,
                        modifier = Modifier
                            .width(30.dp),
                        speed = 2.5f
                    )
                } else {

                    // The click repeats the length check, because the dimmed icon can still be
                    // tapped.
                    VeldetraIcon(
                        modifier = Modifier
                            .alpha(alpha)
                            .size(25.dp)
                            .clickable(onClick = {
                                if (searchBarText.length >= 4) {
                                    vm.setEvent(GroupDeliveryContract.Event.OnSearchBarcodeIcon)
                                }
                            }),

                        vectorImageIcon = Icons.Filled.Search,
                        tint = Color.Black
                    )
                }
            }
        },
        leadingIcon = {
            if (searchBarText.isNotEmpty()) {
                // The clear icon appears only when there is text. It sends an empty query and
                // drops focus, which brings back the barcode button in the trailing slot.
                VeldetraIcon(
                    modifier = Modifier.clickable(onClick = {
                        vm.setEvent(GroupDeliveryContract.Event.OnSearchConQueryChange(""))
                        focusManager.clearFocus()
                    }),
                    vectorImageIcon = Icons.Filled.Close
                )
            }
        }
    )
}
