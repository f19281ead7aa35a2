/*
 * Shows a full-height bottom sheet where the user types a mobile number, submits it, and picks one
 * consignee from the results. SearchMobileDialog owns the sheet and hands everything to
 * SearchMobileDialogContent, which places the SearchMobile field above either a spinner or the
 * result list. The typed text lives only inside SearchMobile and reaches the caller through
 * onSubmitSearch. The caller feeds back consigneesLoading and consigneesList, which decide what
 * the sheet shows, and picking a row calls onConsigneeSelect and then onDismiss.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import veldetra.app.domain.model.home.consignments.consignee.ConsigneeModel
import veldetra.app.presentation.R
import veldetra.app.presentation.components.VeldetraBasicTextField
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

/**
 * Entry point for the consignee search sheet. It holds no data of its own and passes all five
 * parameters unchanged to the content. Closing the sheet from outside, by tapping away or swiping,
 * reaches the caller through the same onDismiss used after a selection.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchMobileDialog(
    consigneesLoading: Boolean,
    consigneesList: List<ConsigneeModel>,
    onDismiss: () -> Unit,
    onSubmitSearch: (String) -> Unit,
    onConsigneeSelect: (ConsigneeModel) -> Unit
){

    // skipPartiallyExpanded = true makes the sheet open straight to full height. The state is
    // remembered across recompositions, so the sheet's position is not reset on each redraw.
    val boxState = rememberModalBottomSheetState(skipPartiallyExpanded = true)


    // The sheet is capped at 500dp. The empty dragHandle lambda removes the handle, and
    // RectangleShape drops the rounded top corners.
    ModalBottomSheet(
        modifier = Modifier.height(500.dp),
        onDismissRequest = { onDismiss() },
        sheetState = boxState,
        containerColor = Color.White,
        dragHandle = {},
        shape = RectangleShape,
    ) {
        Card(
            modifier = Modifier
                .fillMaxSize()
                .padding(0.dp),
        ) {
            SearchMobileDialogContent(
                onSubmitSearch = onSubmitSearch,
                consigneesLoading = consigneesLoading,
                consigneesList = consigneesList,
                onDismiss = onDismiss,
                onConsigneeSelect = onConsigneeSelect,
            )
        }
    }
}

/**
 * The mobile search field over the consignees found for it; a spinner while the search runs.
 * Picking a consignee hands it on and closes the sheet.
 */
@Composable
private fun SearchMobileDialogContent(
    onSubmitSearch: (String) -> Unit,
    consigneesLoading: Boolean,
    consigneesList: List<ConsigneeModel>,
    onDismiss: () -> Unit,
    onConsigneeSelect: (ConsigneeModel) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The field keeps its own text state, so only the submitted string leaves it.
        SearchMobile(onSubmitSearch)
        Spacer(Modifier.height(8.dp))
        // While a search runs, the spinner replaces the list rather than covering it, so earlier
        // results disappear until consigneesLoading turns false.
        if (consigneesLoading) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        } else {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                // An empty list draws nothing below the field, and no empty-result message is
                // shown.
                items(consigneesList) { consignee ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The selection is reported before the dismissal, so the caller
                                // already has the chosen consignee when onDismiss runs.
                                onConsigneeSelect(consignee)
                                onDismiss()
                            }
                            .padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // listOfNotNull drops a missing contact or company. Contact "Ana" with a
                        // null company shows "Ana", both present show "Ana - Acme", and both null
                        // give an empty line.
                        VeldetraText(text = listOfNotNull(consignee.contact, consignee.company).joinToString(" - "))
                        // A null mobile shows as an empty line, which keeps every row three text
                        // lines tall.
                        VeldetraText(text = consignee.mobile ?: "")
                        VeldetraText(text = consignee.address, textAlign = TextAlign.Start)
                    }
                    Divider()
                }
            }
        }
    }
}

/**
 * Search input for a mobile number. The text is remembered across recompositions and starts empty
 * each time this composable enters the composition.
 */
@Composable
private fun SearchMobile(onSubmitSearch: (String) -> Unit){
    val keyboardController = LocalSoftwareKeyboardController.current
    val cellNumber = remember {
        mutableStateOf("")
    }

    // This 8dp gap sits above the field, separate from the 8dp gap the caller adds below it.
    Spacer(Modifier.height(8.dp))

    // The field is passed a limit of 11 characters on one line, with a decimal keyboard whose
    // action key is Search. The keyboard Search action follows the same rule as the icon tap
    // below.
    VeldetraBasicTextField(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = MyColors.searchBarColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(3.dp),
        textState = cellNumber.value,
        onValueChange = { cellNumber.value = it },
        textAlign = TextAlign.Center,
        hint = stringResource(R.string.searchMobile),
        leadingIcon = {
            VeldetraIcon(
                modifier = Modifier
                    .alpha(if(cellNumber.value.length >= 4) 1f else 0.4f)
                    .size(25.dp)
                    .clickable {
                        // The icon is drawn at full alpha only from 4 characters on, but this
                        // click checks no length, so a tap submits any text, empty included. The
                        // keyboard is hidden only at 9 or more characters, so submitting 8 digits
                        // leaves it open. The safe call skips hiding when no controller is
                        // available.
                        if (cellNumber.value.length >= 9)
                            keyboardController?.hide()
                        onSubmitSearch(cellNumber.value)
                    }
                ,
                imageVector = Icons.Filled.Search,
                tint = Color.Black
            )
        },
        trailingIcon = {
            VeldetraIcon(
                modifier = Modifier
                    .clickable {
                        // Clearing only empties the field and does not resubmit, so the previous
                        // results stay listed.
                        cellNumber.value = ""
                    },
                imageVector = Icons.Filled.Close
            )
        },
        maxLength = 11,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Search,
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                if (cellNumber.value.length >= 9)
                    keyboardController?.hide()
                onSubmitSearch(cellNumber.value)
            }
        ),
    )
}
