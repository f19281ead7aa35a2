package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.base

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * What one sender or receiver field shows and how it takes input; the section screens turn a list
 * of these into InputFields, in order.
 */
data class CustomerUiInfo(
    val title: String,
    val text: String,
    val onValueChange: (String) -> Unit,
    val isMandatory: Boolean = false,
    val maxLength: Int = 30,
    val maxLines: Int = 1,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val imeAction: ImeAction = ImeAction.Next,
    val fillMaxWidth: Boolean = true,
    val acceptOnlyDigits: Boolean = false,
    val useThousandSeparator: Boolean = false
)
