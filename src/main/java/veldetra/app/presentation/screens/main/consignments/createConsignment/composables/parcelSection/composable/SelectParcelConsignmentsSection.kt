/*
 * Renders the parcel-consignment part of the create-consignment form and sends every user action
 * to CreateConVm. Two radio buttons switch between virtual and physical modes, and the mode held
 * in the view model decides which input appears below them. Virtual mode takes a parcel count of
 * up to two digits. Physical mode collects parcel numbers, either typed (an 11-digit number is
 * added as soon as it is complete) or through the barcode icon callback given by the caller, and
 * lists them as removable chips. Removing a chip sends an event instead of changing the list
 * directly.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.composable

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.regularTextStyle
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConVm
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract.ParcelScreenContract
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.FieldTitle
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base.InputField
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.util.ConsignmentSelectionType
import veldetra.app.presentation.util.string.containsOnlyDigits

/*** Parcel part for selecting parcel number's ***/
@Composable
fun ParcelConsignmentsSection(
    createConVm: CreateConVm,
    onBarcodeIconClick: () -> Unit
) {
    // The mandatory title sits outside the Column, and the Column's negative offset below pulls
    // the controls up toward it.
    FieldTitle(
        title = stringResource(R.string.parcelCons),
        isMandatory = true
    )

    // The offset moves the drawing up 12dp without changing the measured size, so the layout still
    // keeps the original space.
    Column(
        modifier = Modifier
            .offset(y = (-12).dp),
    ) {

        // Each button's selected flag compares the stored type with its own enum value, so only
        // one can be on while the view model holds a single value. A click only writes the new
        // type; the visual change follows from reading that value again.
        Row(verticalAlignment = Alignment.CenterVertically) {
            VeldetraText(text = stringResource(R.string.virtualParcelCons))
            Spacer(modifier = Modifier.width(2.dp))
            RadioButton(
                selected = createConVm.selectedParcelsConType.value == ConsignmentSelectionType.VIRTUAL,
                onClick = {
                    createConVm.setSelectedParcelsConType(ConsignmentSelectionType.VIRTUAL)
                }
            )
            Spacer(modifier = Modifier.width(10.dp))
            VeldetraText(text = stringResource(R.string.physicalParcelCons))
            Spacer(modifier = Modifier.width(2.dp))
            RadioButton(
                selected = createConVm.selectedParcelsConType.value == ConsignmentSelectionType.PHYSICAL,
                onClick = {
                    createConVm.setSelectedParcelsConType(ConsignmentSelectionType.PHYSICAL)
                }
            )
        }

        // Read once here so that the Done action of either text field can hide the keyboard; it
        // may be null, hence the safe calls.
        val keyController = LocalSoftwareKeyboardController.current

        // Any type other than VIRTUAL falls through to the physical branch.
        if (createConVm.selectedParcelsConType.value == ConsignmentSelectionType.VIRTUAL) {
            // The count is kept as the raw string, and the digits-only and two-character limits
            // are passed to InputField, so values up to 99 fit.
            InputField(
                title = stringResource(R.string.physicalParcelConsCount),
                text = createConVm.virtualParcelsCount.value,
                onValueChange = {
                    createConVm.setVirtualParcelsCount(it)
                },
                acceptOnlyDigits = true,
                maxLength = 2,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    keyController?.hide()
                })
            )
        } else {

            Column(
                modifier = Modifier
            ) {

                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    FieldTitle(title = stringResource(R.string.addPhysicalParcelConsTitle))

                    Spacer(modifier = Modifier.width(3.dp))

                    // Shows the running number of added parcels; three chips, for example, give
                    // "(3)".
                    VeldetraText(
                        text = "(${createConVm.parcelPhysicalConsignments.size})",
                        style = regularTextStyle.copy(color = MyColors.consignmentHeaderTextColor)
                    )
                }


                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The input text lives in the view model rather than in local state, so
                    // clearing it there empties this field.
                    VeldetraBasicTextField(
                        modifier = Modifier
                            .background(
                                MaterialTheme.colorScheme.surfaceVariant,
                                RoundedCornerShape(4.dp)
                            )
                            .height(42.dp)
                            .weight(1f),
                        textState = createConVm.physicalParcelInputText.value,
                        textSize = 15.sp,
                        hint = stringResource(R.string.parcelNumber),
                        onValueChange = {
                            if (it.length == 11 && it.containsOnlyDigits()) {
                                // When an edit makes exactly 11 digits, the number is added and
                                // the field reset in the same callback. Typing the 11th digit of
                                // 12345678901 adds "12345678901" and leaves the field empty; 10
                                // digits, or any text with a non-digit, is only stored as text.
                                createConVm.addParcelPhysicalConsignment(it)
                                // The reset lets the next number start from an empty field without
                                // the user deleting the previous one.
                                createConVm.setPhysicalParcelInputText("")
                            } else {
                                createConVm.setPhysicalParcelInputText(it)
                            }
                        },
                        acceptOnlyDigits = true,
                        maxLength = 11,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { keyController?.hide() })
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // Scanning is handed to the caller through onBarcodeIconClick; this section
                    // never adds a scanned value itself.
                    VeldetraIcon(
                        drawableRes = R.drawable.barcode_ic,
                        modifier = Modifier
                            .size(40.dp)
                            .clickable {
                                onBarcodeIconClick()
                            },
                        tint = MaterialTheme.colorScheme.primary
                    )
                }

               // The gap appears only when chips exist, so an empty list leaves no extra space
               // under the field.
               if (createConVm.parcelPhysicalConsignments.isNotEmpty()){
                   Spacer(modifier = Modifier.height(6.dp))
               }

                LazyRow() {
                    Log.d("setTest", "\n")
                    // No key is given, so items are tracked by their position in the list.
                    items(createConVm.parcelPhysicalConsignments) {
                        // Each chip shows the number and a close icon on a rounded background.
                        Row(
                            modifier = Modifier
                                .background(
                                    MyColors.dropDownMenuBackgroundColor,
                                    RoundedCornerShape(10.dp)
                                )
                                .padding(vertical = 3.dp, horizontal = 0.dp)
                                .padding(start = 3.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            VeldetraText(
                                text = it,
                                style = boldTextStyle.copy(
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 12.sp
                                )
                            )

                            // Only the close icon is clickable, not the whole chip.
                            VeldetraIcon(
                                vector = Icons.Filled.Close,
                                modifier = Modifier
                                    .padding(0.dp)
                                    .clickable {
                                        // Passes this chip's own number to parcelRemoveClick; the
                                        // list is not changed here.
                                        parcelRemoveClick(createConVm, it)
                                    },
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }

                        // Adds 4dp of space after every chip, including the last one.
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                }
            }
        }

    }
}

/**
 * A parcel number's close icon: asks to delete that number (the screen confirms first).
 */
fun parcelRemoveClick(createConVm: CreateConVm, barcode: String) {
    // Only an event is sent; any actual removal is left to the view model's event handling.
    createConVm.setEvent(ParcelScreenContract.Event.OnDeleteParcelIconClick(barcode))
}
