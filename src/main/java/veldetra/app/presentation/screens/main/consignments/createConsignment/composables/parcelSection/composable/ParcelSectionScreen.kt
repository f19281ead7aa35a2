/*
 * Renders the parcel step of consignment creation, where weight, box, dimensions, contents, a note
 * and scanned parcel barcodes are entered, and swaps the whole form for a barcode camera while
 * scanning. Every field reads its value from state held in CreateConVm and sends each edit back
 * through a setter on it. This function keeps only local flags, for the scanner, the contents
 * sheet and the delete prompt. The view model answers through its effect flow, collected in a
 * LaunchedEffect: navigation effects go to the caller, and delete-barcode effects open a
 * confirmation modal whose agree button calls removeParcelPhysicalConsignment. Back and submit
 * presses are sent as events, and submit is enabled by the view model's mandatory-data flag.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.VeldetraExposedDropDownMenuBox
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.CreateConScreensBase
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.FieldsUnit
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.InputField
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract.ParcelScreenContract.Effect
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract.ParcelScreenContract.Event
import veldetra.app.presentation.util.barcode.ComposableCam
import veldetra.app.presentation.util.string.containsOnlyDigits

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Takes the shared view model and a callback for navigation effects, and draws either the camera
 * or the form depending on showScanner.
 */
@Composable
fun ParcelSectionScreen(
    createConVm: CreateConVm,
    onNavigationRequest: (navigationEffect: Effect.NavigationEffect) -> Unit
) {

    // Remembered at the top level of the function, so it survives the switch between camera and
    // form; the consignments section sets it to true, and closing the scanner or accepting a
    // barcode sets it back to false.
    val showScanner = remember { mutableStateOf(false) }
     // Whether the delete confirmation is showing; only a ShowDeleteBarcodeModal effect sets it to
     // true.
     val showBarcodeDeleteMessage = remember { mutableStateOf(false) }
     // Barcode the delete prompt refers to; it stays empty until the first ShowDeleteBarcodeModal
     // effect arrives and keeps its last value after a dismiss.
     val deletingBarcode = remember { mutableStateOf("") }

    // While the camera is shown the form branch leaves composition, so anything remembered inside
    // it, such as showContentDialog and interactionSource, starts fresh when the form comes back.
    if (showScanner.value) {
        ComposableCam(modifier = Modifier.fillMaxSize(),
            onCloseScanner = {
                showScanner.value = false
            }, onCaptureBarcode = { barcode ->
                // Only 11-digit numeric barcodes are accepted
                if (barcode.length == 11 && containsOnlyDigits(barcode)) {
                    // A capture that fails the check is ignored and the scanner stays open; an
                    // accepted one is added to the view model and the camera closes.
                    createConVm.addParcelPhysicalConsignment(barcode)
                    showScanner.value = false

                }
            },
            singleShot = true)
    } else {
        // Held as state and read with .value in submitBtnEnable below, so the submit button
        // recomposes whenever the view model changes this flag.
        val isDataFilled = createConVm.isParcelScreenMandatoryDataFilled
        CreateConScreensBase(
            true,
            titleStringId = R.string.consignmentInformationTitle,
            screenContent = {
                Box(contentAlignment = Alignment.TopStart) {
                    // Shared by every field's Next keyboard action to step focus to the following
                    // field.
                    val focusManager = LocalFocusManager.current

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {


                        // The length limit is recomputed from the current text on each
                        // recomposition: with a dot, five characters are allowed, as in "12.50";
                        // without one, four, as in "1250".
                        InputField(
                            title = stringResource(id = R.string.weight),
                            text = createConVm.parcelWeight.value,
                            maxLength = if (createConVm.parcelWeight.value.contains(".")) 5 else 4,
                            onValueChange = {
                                createConVm.setParcelWeight(it)
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType =
                                KeyboardType.Decimal,
                                imeAction = ImeAction.Next
                            ),
                            keyboardActions = KeyboardActions(onNext = {
                                focusManager.moveFocus(FocusDirection.Next)
                            }),
                            isMandatory = true,
                            unit = FieldsUnit.KILOGRAM
                        )



                        Spacer(modifier = Modifier.height(8.dp))

                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ) {

                            // With no box selected the title shows as empty.
                            VeldetraExposedDropDownMenuBox(
                                titleText = stringResource(id = R.string.selectBox),
                                inputText = createConVm.parcelBox.value?.title ?: "",
                                filteredListOptions = { createConVm.boxList },
                                listItemText = {
                                    it.title + "  " + it.size
                                },
                                onItemSelected = {
                                    createConVm.setParcelBox(it)

                                }
                            )


                            Spacer(modifier = Modifier.height(8.dp))


                            // Each field gets weight 1, so the three split the row equally with 15
                            // dp gaps; customBoxOnly compares the selected box id with "10", and
                            // with no box the id is null, the test fails and all three fields are
                            // read-only.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(15.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // Dimensions are editable only for the custom box
                                val customBoxOnly =
                                    createConVm.parcelBox.value?.id == "10"

                                // All three dimension fields pass textFieldFillMaxWidth = false. Whether they
                                // can be edited is controlled only by readOnly, which follows the
                                // selected box.
                                InputField(
                                    modifier = Modifier.weight(1f),
                                    textFieldFillMaxWidth = false,
                                    title = stringResource(id = R.string.width),
                                    text = createConVm.parcelWidth.value,
                                    maxLength = 3,
                                    onValueChange = {
                                        createConVm.setParcelWidth(it)
                                    },
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType =
                                        KeyboardType.Decimal,
                                        imeAction = ImeAction.Next
                                    ),
                                    keyboardActions = KeyboardActions(onNext = {
                                        focusManager.moveFocus(FocusDirection.Next)
                                    }),
                                    unit = FieldsUnit.CENTIMETER,
                                    readOnly = !customBoxOnly
                                )

                                // Same settings as the width field; only the title, the value and
                                // the setter differ.
                                InputField(
                                    modifier = Modifier.weight(1f),
                                    textFieldFillMaxWidth = false,
                                    title = stringResource(id = R.string.length),
                                    text = createConVm.parcelLength.value,
                                    maxLength = 3,
                                    onValueChange = {
                                        createConVm.setParcelLength(it)
                                    },
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType =
                                        KeyboardType.Decimal,
                                        imeAction = ImeAction.Next
                                    ),
                                    keyboardActions = KeyboardActions(onNext = {
                                        focusManager.moveFocus(FocusDirection.Next)
                                    }),
                                    unit = FieldsUnit.CENTIMETER,
                                    readOnly = !customBoxOnly

                                )

                                // Same settings again, bound to the parcel height.
                                InputField(
                                    modifier = Modifier.weight(1f),
                                    textFieldFillMaxWidth = false,
                                    title = stringResource(id = R.string.height),
                                    text = createConVm.parcelHeight.value,
                                    maxLength = 3,
                                    onValueChange = {
                                        createConVm.setParcelHeight(it)
                                    },
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType =
                                        KeyboardType.Decimal,
                                        imeAction = ImeAction.Next
                                    ),
                                    keyboardActions = KeyboardActions(onNext = {
                                        focusManager.moveFocus(FocusDirection.Next)
                                    }),
                                    unit = FieldsUnit.CENTIMETER,
                                    readOnly = !customBoxOnly

                                )

                            }
                        }


                        Spacer(modifier = Modifier.height(8.dp))

                        // Read once here, so the validity test and the calculation below use the
                        // same values.
                        val parcelWidth = createConVm.parcelWidth.value
                        val parcelLength = createConVm.parcelLength.value
                        val parcelHeight = createConVm.parcelHeight.value

                        // Only empty text or the exact text "0" counts as invalid here, so a value
                        // such as "0.0" passes.
                        val isParcelWidthValid =
                            parcelWidth.isNotEmpty() && parcelWidth != "0"
                        val isParcelLengthValid =
                            parcelLength.isNotEmpty() && parcelLength != "0"
                        val isParcelHeightValid =
                            parcelHeight.isNotEmpty() && parcelHeight != "0"

                        // The volumetric weight row appears only when all three dimensions pass
                        // the test above; otherwise nothing is drawn in its place.
                        if (isParcelWidthValid && isParcelLengthValid && isParcelHeightValid) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 8.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                VeldetraText(
                                    text = stringResource(id = R.string.volumetricWeight),
                                    style = boldTextStyle.copy(fontSize = 13.sp)
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                // Volumetric weight: width * length * height / 6000, truncated to 2 decimals
                                val vw =
                                    BigDecimal(parcelWidth.toDouble() * parcelLength.toDouble() * parcelHeight.toDouble() / 6000)
                                        .setScale(2, RoundingMode.DOWN)

                                // Worked example: 25 × 15 × 11 = 4125, and 4125 / 6000 = 0.6875,
                                // which is cut to 0.68; toPlainString prints it without exponent
                                // notation.
                                VeldetraText(text = vw.toPlainString())
                            }
                        }


                        // Remembered inside the form branch, so opening the scanner resets it to
                        // false.
                        var showContentDialog by remember { mutableStateOf(false) }

                        if (showContentDialog)
                            // The trailing lambda is the dismiss callback and only clears the
                            // flag; the chosen contents reach the view model through the sheet
                            // itself.
                            ContentBottomSheet(createConVm = createConVm) {
                                showContentDialog = false
                            }

                        // Paired with a null indication on the content field, so a tap on that
                        // field opens the sheet without a ripple.
                        val interactionSource: MutableInteractionSource =
                            remember {
                                MutableInteractionSource()
                            }

                        // Joins the content names with a bare comma: ["Books", "Shoes"] becomes
                        // "Books,Shoes", a single name is shown as it is, and an empty selection
                        // gives an empty string.
                        val selectedContents =
                            if (createConVm.selectedContents.isEmpty()) {
                                ""
                            } else {

                                createConVm.selectedContents.map { it.name }
                                    .let { contentsName ->
                                        StringBuilder("").apply {
                                            contentsName.indices.forEach { i ->
                                                append(contentsName[i])
                                                if (i != contentsName.size - 1)
                                                    append(",")
                                            }

                                        }
                                    }.toString()


                            }

                        // Display only: onValueChange discards input, so the text changes only
                        // when selectedContents changes in the view model, and a tap opens
                        // ContentBottomSheet.
                        InputField(
                            modifier = Modifier.clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    showContentDialog = true

                                }

                            ),
                            textFieldFillMaxWidth = true,
                            title = stringResource(id = R.string.content),
                            text = selectedContents,
                            maxLength = 1000,
                            onValueChange = { },
                            maxLines = 8,
                            keyboardOptions = KeyboardOptions(
                                keyboardType =
                                KeyboardType.Text,
                                imeAction = ImeAction.Next
                            ),
                            keyboardActions = KeyboardActions(onNext = {
                                focusManager.moveFocus(FocusDirection.Next)
                            }),
                            isMandatory = true,
                            readOnly = true,
                            // A field that is off takes no taps, so a tap on it reaches the click
                            // above, as the dropdown boxes do.
                            enabled = false
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        // Optional free-text note; each edit goes straight to setParcelNote.
                        InputField(
                            title = stringResource(id = R.string.note),
                            text = createConVm.parcelNote.value,
                            onValueChange = {
                                createConVm.setParcelNote(it)
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType =
                                KeyboardType.Text,
                                imeAction = ImeAction.Next
                            ),
                            keyboardActions = KeyboardActions(onNext = {
                                focusManager.moveFocus(FocusDirection.Next)
                            })
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        // The trailing lambda opens the camera, which then replaces the whole
                        // form.
                        ParcelConsignmentsSection(createConVm) {
                            showScanner.value = true


                        }


                    }
                }


                if (showBarcodeDeleteMessage.value) {
                    // Drawn after the Box in screenContent, so it is composed over the form;
                    // agreeing removes the stored barcode and hides the modal, while dismissing
                    // only hides it.
                    DeleteBarcodeModal(deletingBarcode = deletingBarcode.value,
                        onDismiss = {
                            showBarcodeDeleteMessage.value = false

                        },
                        onAgreeBtnClick = {
                            createConVm.removeParcelPhysicalConsignment(deletingBarcode.value)
                            showBarcodeDeleteMessage.value = false
                        })
                }
            },
            onBackBtnClick = {
                createConVm.setEvent(Event.OnBackBtnClick)
            },
            onSubmitBtnClick = {
                createConVm.setEvent(Event.OnSubmitBtnClick)

            },
            submitBtnEnable = isDataFilled.value
        )


    }

    // The constant key starts the collection once, when the screen enters composition. It sits
    // outside the if/else, so toggling the camera does not restart it, and it is cancelled when
    // the screen leaves.
    LaunchedEffect("viewModel_SideEffect") {
        // onEach with an empty collect runs the handler for each emitted effect; effects of any
        // other type pass through and are ignored.
        createConVm.effect.onEach { effect: CreateConBaseEffect ->

            if (effect is Effect.NavigationEffect) {
                // The is check narrows the CreateConBaseEffect to the navigation type the callback
                // expects.
                onNavigationRequest(effect)
            } else if (effect is Effect.ShowDeleteBarcodeModal) {
                // The barcode is stored together with the flag, so when the modal is composed it
                // shows this barcode and its agree action removes this one.
                deletingBarcode.value = effect.barcode
                showBarcodeDeleteMessage.value = true

            }
        }.collect()

    }
}
