/*
 * Lays out a titled form input: a FieldTitle header above a row that holds a VeldetraTextField,
 * which receives nearly every argument unchanged, plus an optional trailing composable.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import veldetra.app.presentation.components.VeldetraTextField

/**
 * The caller owns the text: the field shows text and reports edits through onValueChange, so
 * nothing visibly changes unless the caller feeds the new value back in; keyboardActions has no
 * default and must always be given.
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    textFieldFillMaxWidth: Boolean = true,
    title: String,
    text: String,
    maxLength: Int = 30,
    maxLines: Int = 1,
    onValueChange: (String) -> Unit,
    isMandatory: Boolean = false,
    acceptOnlyDigits: Boolean = false,
    useThousandSeparator: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions,
    unit: FieldsUnit? = null,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    component: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FieldTitle(title = title, isMandatory = isMandatory, unit = unit)
        // With textFieldFillMaxWidth false, the field takes weight 1 so it shares the row with
        // component instead of taking the full width and pushing component aside.
        val veldetraTextFieldModifier = if (textFieldFillMaxWidth)
            Modifier.fillMaxWidth()
        else
            Modifier.weight(weight = 1F)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            VeldetraTextField(
                modifier = veldetraTextFieldModifier,
                readonly = readOnly,
                textState = text,
                onValueChange = onValueChange,
                textSize = 16.sp,
                maxLength = maxLength,
                maxLines = maxLines,
                acceptOnlyDigits = acceptOnlyDigits,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                useThousandSeparator = useThousandSeparator,
                enabled = enabled
            )
            // A null component draws nothing, leaving the field alone in the row.
            component?.invoke()
        }
    }
}
