/*
 * A generic Compose combo box: a titled text field whose typed text is passed to a caller-supplied
 * filter, with the matches listed in an exposed dropdown menu. Picking a match writes its label
 * into the field, locks the field locally and reports the item through onItemSelected. While the
 * field is locked, an edit icon clears the text, unlocks the field and reports null. The local
 * text and lock are remembered state, reset whenever the caller passes a new inputText or editable
 * value.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import android.util.Log
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.components.VeldetraIcon
import veldetra.app.presentation.components.VeldetraText
import veldetra.app.presentation.components.VeldetraTextField
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

/**
 * enabled sets the opacity and decides whether the menu arrow, the menu and the edit icon are
 * drawn at all; editable only sets the starting lock state, which selection and the edit icon then
 * change locally.
 */
@ExperimentalMaterial3Api
@ExperimentalAnimationApi
@Composable
fun <T> VeldetraExposedDropDownMenuBox(
    titleText: String,
    isFieldMandatory: Boolean = true,
    inputText: String = "",
    filteredListOptions: (inputString: String) -> ArrayList<T>,
    listItemText: (item: T) -> String,
    onItemSelected: (item: T?) -> Unit,
    enabled: Boolean = true,
    editable: Boolean = true,
    editIconVisibility: Boolean = true
) {

    // Keyed on editable, so a local lock set by picking an item is undone by the edit icon or when
    // the caller passes a different editable value.
    val editableState = remember(editable) {
        mutableStateOf(editable)
    }

    // Keyed on inputText, so a new value from the caller replaces whatever was typed or selected,
    // while recomposing with the same value keeps local edits.
    val fieldText: MutableState<String> = remember(inputText) {
        mutableStateOf(inputText)
    }

    // Opened and closed by the anchor toggle; also closed by dismissal, by selecting an item and
    // by losing focus while editable.
    val expandedState: MutableState<Boolean> = remember {
        mutableStateOf(value = false)
    }

    // Holds the previous focus value so the focus handler reacts only to a real change from
    // focused to unfocused, not to the first unfocused callback.
    val isTextFieldFocused = remember {
        mutableStateOf(false)
    }

    // For example, enabled = false draws the title-less box at 40% opacity.
    val alpha = if (enabled) 1.0f else 0.4f

    FieldTitle(
        title = titleText,
        isMandatory = isFieldMandatory,
        isFieldEnable = enabled
    )

    Box(modifier = Modifier
        .alpha(alpha)
        .clickable(onClick = {}, enabled = enabled && editableState.value)
    ) {

        // onExpandedChange ignores the value it is given and simply flips the current state.
        ExposedDropdownMenuBox(
            expanded = expandedState.value,
            onExpandedChange = { expandedState.value = !expandedState.value },
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // menuAnchor ties the menu's position and the expand toggle to this text field.
                VeldetraTextField(modifier = Modifier
                    .weight(weight = 1f)
                    .menuAnchor()
                    .onFocusChanged {
                        Log.d("combofocus","isTextFieldFocused is " + isTextFieldFocused.value +
                                " __ isFocused is " + it.isFocused
                        )
                        // Losing focus while still editable discards the typed text and closes the menu
                        if (!it.isFocused &&
                            isTextFieldFocused.value &&
                            editableState.value) {
                            fieldText.value = ""
                            expandedState.value = false
                        }
                        // Updated after the check, so the check above compares against the focus
                        // value from before this change.
                        isTextFieldFocused.value = it.isFocused
                    },
                    enabled = editableState.value ,
                    textState = fieldText.value,
                    onValueChange = {
                        fieldText.value = it
                        Log.d("comboTag", "$it     $inputText")
                    },
                    trailingIcon = {
                        if (enabled) {
                            // The arrow shows only while unlocked; once locked, the edit icon
                            // takes its place in the Row.
                            if (editableState.value) {
                                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
                            }
                        }
                    },
                    colors = TextFieldDefaults.colors(
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                )

                if (enabled){
                    if (editableState.value) {
                        // Runs on every recomposition with the current text, so typing "ab" calls
                        // filteredListOptions("ab") and rebuilds the item list.
                        val filteredDropdownList = filteredListOptions(fieldText.value)
                        // With no matches no menu is emitted, but expandedState is left as it is,
                        // so the menu can reappear as soon as matches exist again.
                        if (filteredDropdownList.isNotEmpty()){
                            ExposedDropdownMenu(
                                modifier = Modifier.background(color = MyColors.dropDownMenuBackgroundColor),
                                expanded = expandedState.value,
                                onDismissRequest = {
                                    Log.d("comboTag","dismiss request called")
                                    expandedState.value = false
                                },
                                ) {
                                // Each click closes the menu, shows the item's label and then
                                // locks the field, which on the next recomposition swaps the menu
                                // branch for the edit icon; the caller is notified last.
                                filteredDropdownList.forEach { item ->
                                    DropdownMenuItem(
                                        text = { VeldetraText(text = listItemText(item)) },
                                        onClick = {
                                            Log.d("combofocus","first of onClick")
                                            expandedState.value = false
                                            fieldText.value = listItemText(item)
                                            editableState.value = false
                                            onItemSelected(item)
                                            Log.d("combofocus","end of onClick")
                                        })
                                }
                            }
                        }
                    } else {
                        // With the icon hidden, a locked field can only be unlocked by the caller
                        // passing a different editable value.
                        if (editIconVisibility) {
                            VeldetraIcon(
                                modifier = Modifier
                                    .padding(start = 2.dp)
                                    .clickable {
                                        // Clears the text, makes the field editable again and
                                        // reports null.
                                        fieldText.value = ""
                                        editableState.value = true
                                        onItemSelected(null)
                                    },
                                imageVector = Icons.Filled.Edit,
                                iconTint = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                }

            }
        }
    }
}
