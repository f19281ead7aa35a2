/*
 * Shows a one-time code as a left-to-right row of single-digit fields whose state is held by the
 * caller. Each recomposition rebuilds a buffer from otp; each field edits one position and sends
 * the whole buffer through onValueChange, so the caller must pass that string back as otp. Focus
 * starts on the first field, moves forward after a digit and moves back on backspace. When the
 * last field changes and the buffer is all digits, onOtpCompleted receives it.
 */
package veldetra.app.presentation.components

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import veldetra.app.presentation.screens.activity.ui.theme.MyColors

@Composable
fun OtpFields(
    otp: String,
    onValueChange: (String) -> Unit,
    onOtpCompleted: (String) -> Unit = {},
    digits: Int = 4
) {
    // Blank positions are kept as spaces so every index can be read and set; with digits = 4, an
    // empty otp becomes four spaces.
    val otpStringBuilder = if (otp.isEmpty()) StringBuilder(" ".repeat(digits)) else StringBuilder(otp)
    // Left-to-right keeps the fields in digit order in right-to-left locales.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(
            modifier = Modifier.padding(horizontal = 40.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(digits) { index ->
                val focusManager = LocalFocusManager.current
                val focusRequester = remember { FocusRequester() }
                val itemValue = otpStringBuilder[index].toString()
                // An empty field shows its underline only while focused; a filled one always shows
                // it.
                val fieldColors = if (itemValue.isBlank()) TextFieldDefaults.colors(
                    focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                    unfocusedIndicatorColor = Color.Transparent,
                    unfocusedPlaceholderColor = MyColors.textFieldHintColor
                ) else TextFieldDefaults.colors(
                    focusedIndicatorColor = MaterialTheme.colorScheme.primary,
                    unfocusedIndicatorColor = MaterialTheme.colorScheme.primary,
                    unfocusedPlaceholderColor = MyColors.textFieldHintColor
                )
                // Only digit input is stored, and only its first character. Clearing a field
                // passes an empty string, which isDigitsOnly accepts, so that position becomes a
                // space again.
                val onItemValueChange: (String) -> Unit = {
                    if (TextUtils.isDigitsOnly(it)) {
                        otpStringBuilder.setCharAt(index, it.firstOrNull() ?: ' ')
                    }
                    onValueChange(otpStringBuilder.toString())
                }
                val mod = Modifier
                    .focusRequester(focusRequester)
                    .weight(weight = 1f)
                    .onKeyEvent {
                        // Backspace in an empty field other than the first moves focus back and
                        // consumes the key, so deletion continues across fields.
                        if (it.key == Key.Backspace && itemValue.isBlank() && index != 0) {
                            focusManager.moveFocus(FocusDirection.Previous); true
                        } else false
                    }
                VeldetraTextField(
                    textState = if (itemValue.isBlank()) "" else itemValue,
                    onValueChange = onItemValueChange,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    maxLines = 1,
                    singleLine = true,
                    modifier = mod,
                    colors = fieldColors,
                    hint = "${index + 1}"
                )

                // Keyed on Unit, so this runs once, when the field first enters composition.
                LaunchedEffect(Unit) {
                    if (index == 0) {
                        focusRequester.requestFocus()
                    }
                }

                // Runs again whenever this position's character changes, so filling any field but
                // the last moves focus on.
                LaunchedEffect(itemValue) {
                    if (index != digits - 1 && itemValue.isNotBlank()) {
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                }

                if (index == digits - 1 ) {
                    LaunchedEffect(itemValue) {
                            // String.toInt does not skip spaces, so an unfilled position throws
                            // and completion is not reported: with digits = 4, "12 4" is rejected,
                            // while "1234" is sent.
                            try {
                                otpStringBuilder.toString().toInt()
                                if (otpStringBuilder.length == digits) {
                                    onOtpCompleted(otpStringBuilder.toString())
                                }
                            } catch (e: NumberFormatException) {
                                // Incomplete or non-numeric code: not reported as completed
                            }

                    }
                }
            }
        }
    }
}
