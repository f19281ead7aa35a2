/*
 * Provides two Compose text inputs that share one input filter and one optional display formatter.
 * Each wraps the caller's onValueChange in a remembered lambda. That lambda forwards an edit only
 * if it fits maxLength and, when acceptOnlyDigits is set, passes containsOnlyDigits. Rejected
 * edits never reach the caller, so the hoisted textState keeps its old value. When both
 * useThousandSeparator and acceptOnlyDigits are true, textState holds the raw digits and only the
 * drawn text goes through formatWithThousandSeparator. VeldetraTextField hands these to a
 * Material3 OutlinedTextField, while VeldetraBasicTextField draws its own hint, icons and
 * alignment around a BasicTextField.
 */
package veldetra.app.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import veldetra.app.presentation.screens.activity.ui.theme.MyColors
import veldetra.app.presentation.screens.activity.ui.theme.boldTextStyle
import veldetra.app.presentation.screens.activity.ui.theme.mediumTextStyle
import veldetra.app.presentation.util.string.containsOnlyDigits
import veldetra.app.presentation.util.string.formatWithThousandSeparator

/**
 * Outlined field whose textSize, textAlign and textDirection parameters only feed the default
 * textStyle, so a caller who passes a textStyle gets none of them applied. The placeholder slot
 * defaults to a full-width Text of hint, and readonly is forwarded as OutlinedTextField's
 * readOnly.
 */
@Composable
fun VeldetraTextField(
    modifier: Modifier = Modifier,
    readonly: Boolean = false,
    textState: String,
    onValueChange: (String) -> Unit,
    textSize: TextUnit = 16.sp,
    textAlign: TextAlign = TextAlign.Center,
    textDirection: TextDirection = TextDirection.ContentOrLtr,
    textStyle: TextStyle = boldTextStyle.copy(
        fontSize = textSize,
        textAlign = textAlign,
        textDirection =  textDirection),
    hint: String = "",
    hintTextAlign: TextAlign = TextAlign.Start,
    maxLines: Int = 1,
    maxLength: Int = 20,
    acceptOnlyDigits: Boolean = false,
    colors: TextFieldColors = OutlinedTextFieldDefaults.colors(
        unfocusedTextColor = MyColors.textFieldInputColor,
        focusedContainerColor = MyColors.consignmentHeaderColor,
        unfocusedContainerColor = MyColors.consignmentHeaderColor,
        disabledContainerColor = MyColors.consignmentHeaderColor,
        unfocusedBorderColor = Color.Transparent,
        disabledBorderColor = Color.Transparent,
        unfocusedPlaceholderColor = MyColors.textFieldHintColor
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    trailingIcon : @Composable (() -> Unit)? = null,
    leadingIcon : @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    useThousandSeparator: Boolean = false,
    shape: Shape = RoundedCornerShape(10.dp),
    enabled: Boolean = true,
    singleLine: Boolean = false,
    // Replaces the hint text when given
    placeholder: @Composable (() -> Unit)? = null,
) {
    // Input filtering, remembered per maxLength / acceptOnlyDigits / onValueChange
    val finalOnValueChange = remember(maxLength, acceptOnlyDigits, onValueChange) {
        { newText: String ->
            // Reject input longer than maxLength
            if (newText.length <= maxLength) {
                // Length is checked before content, so with maxLength 20 a 21-character paste is
                // dropped whole rather than cut to 20 characters.
                if (acceptOnlyDigits) {
                    // With acceptOnlyDigits, typing a letter into "12" gives "12a", which fails
                    // this check and is ignored, so the field keeps showing "12".
                    if (containsOnlyDigits(newText)) {
                        onValueChange(newText)
                    }
                } else {
                    onValueChange(newText)
                }
            }
        }
    }

    // Thousand separators only apply to digit-only input
    val finalVisualTransformation = if(useThousandSeparator && acceptOnlyDigits)
            // Formats only what is drawn; the value passed to onValueChange and held in textState
            // stays the unformatted string.
            VisualTransformation { text ->
                val transformedText = formatWithThousandSeparator(text.text)
                // Wraps the formatted string as an AnnotatedString that carries no styles.
                val formattedText = AnnotatedString.Builder(transformedText).toAnnotatedString()
                
                TransformedText(
                    formattedText,
                    object : OffsetMapping {
                        // Pins the caret to the end: if the raw text has 7 characters and the
                        // formatted text 9, every raw offset from 0 to 7 maps to 9, so the caret
                        // cannot be placed between digits.
                        override fun originalToTransformed(offset: Int): Int =
                            formattedText.length  // Every offset maps to the end
                            
                        // The reverse mapping sends any tap or selection point in the shown text
                        // back to the raw length, 7 in the same example, so both directions agree
                        // at the end of the text.
                        override fun transformedToOriginal(offset: Int): Int =
                            text.length  // Every offset maps to the end
                    }
                )
            }
        else 
            visualTransformation

    // Apply boldTextStyle and merge with provided textStyle
    val finalTextStyle = boldTextStyle.merge(textStyle)

    // The remembered filter, not the caller's callback, is passed in, so every keystroke goes
    // through the length and digit checks first.
    OutlinedTextField(
        modifier = modifier,
        value = textState,
        onValueChange = finalOnValueChange,
        placeholder = placeholder ?: {
            // Used only when no placeholder composable is given; hintTextAlign goes in as Text's
            // own textAlign argument, next to a style whose textAlign is Center.
            Text(
                text = hint,
                modifier = Modifier.fillMaxWidth(),
                textAlign = hintTextAlign,
                style = LocalTextStyle.current.copy(
                    textAlign = TextAlign.Center,
                ),
                overflow = TextOverflow.Visible
            )
        },
        visualTransformation = finalVisualTransformation,
        trailingIcon = trailingIcon,
        leadingIcon = leadingIcon,
        maxLines = maxLines,
        singleLine = singleLine,
        enabled = enabled,
        readOnly = readonly,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        colors = colors,
        shape = shape,
        textStyle = finalTextStyle
    )
}

/**
 * A BasicTextField with a hint, optional icons, input length / digit filtering
 * and optional thousand separators.
 */
@Composable
fun VeldetraBasicTextField(
    modifier: Modifier = Modifier,
    textState: String,
    onValueChange: (String) -> Unit,
    textSize: TextUnit = 16.sp,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle = boldTextStyle.copy(
        fontSize = textSize,
        textAlign = textAlign,
        textDirection =  TextDirection.ContentOrLtr),
    leadingIcon : @Composable (() -> Unit)? = null,
    trailingIcon : @Composable (() -> Unit)? = null,
    hint: String = "",
    readOnly : Boolean = false,
    hintColor: Color = Color(0xFF969696),
    maxLines: Int = 1,
    maxLength: Int = 30,
    acceptOnlyDigits: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    useThousandSeparator: Boolean = false,
    singleLine: Boolean = false,
) {
    // Input filtering, remembered per maxLength / acceptOnlyDigits / onValueChange
    val finalOnValueChange = remember(maxLength, acceptOnlyDigits, onValueChange) {
        { newText: String ->
            // Reject input longer than maxLength
            if (newText.length <= maxLength) {
                // Same filter as VeldetraTextField. A rejected edit leaves textState untouched
                // because onValueChange is not called.
                if (acceptOnlyDigits) {
                    if (containsOnlyDigits(newText)) {
                        onValueChange(newText)
                    }
                } else {
                    onValueChange(newText)
                }
            }
        }
    }

    // Thousand separators only apply to digit-only input
    val finalVisualTransformation = if(useThousandSeparator && acceptOnlyDigits)
            // Same display-only formatting as VeldetraTextField, but when the two flags are not
            // both set this field uses no transformation at all, since it takes no
            // visualTransformation parameter.
            VisualTransformation { text ->
                val transformedText = formatWithThousandSeparator(text.text)
                val formattedText = AnnotatedString.Builder(transformedText).toAnnotatedString()
                
                TransformedText(
                    formattedText,
                    object : OffsetMapping {
                        override fun originalToTransformed(offset: Int): Int =
                            formattedText.length  // Every offset maps to the end
                            
                        override fun transformedToOriginal(offset: Int): Int =
                            text.length  // Every offset maps to the end
                    }
                )
            }
        else VisualTransformation.None
    
    // Tracks focus so the hint hides while editing
    val isTextFieldFocused = remember { mutableStateOf(false) }
    
    // Focus is read from the caller's modifier chain, so the hint reacts to focus without the
    // caller having to track it.
    val finalModifier = modifier
            .padding(0.dp)
            .onFocusChanged { 
                // Writing this state recomposes the decoration box, which shows or hides the hint;
                // an empty field that gains focus hides its hint before any typing.
                isTextFieldFocused.value = it.isFocused
            }

    // Unlike VeldetraTextField, textSize and textAlign here always override whatever the given
    // textStyle sets.
    val finalTextStyle = textStyle.copy(fontSize = textSize, textAlign = textAlign)

    // The cursor color follows the current MaterialTheme primary color, read during composition.
    val cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)

    // Length and digit filtering and separator formatting work as in VeldetraTextField; everything
    // drawn around the text comes from the decorationBox below.
    BasicTextField(
        modifier = finalModifier,
        value = textState,
        onValueChange = finalOnValueChange,
        singleLine = singleLine,
        maxLines = maxLines,
        readOnly = readOnly,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        textStyle = finalTextStyle,
        visualTransformation = finalVisualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Render trailing icon if available
                trailingIcon?.invoke()
                
                // Map the text alignment to the inner box alignment
                val boxAlignment = when {
                    // Start gives TopStart and End gives TopEnd. Center, and any other value such
                    // as Justify, falls through to Center.
                    textAlign == TextAlign.Center -> Alignment.Center
                    textAlign == TextAlign.Start -> Alignment.TopStart
                    textAlign == TextAlign.End -> Alignment.TopEnd
                
                    else -> Alignment.Center
                }
                
                // Weight 1 gives this box all the width left between the two icon slots; the Row
                // places trailingIcon before it and leadingIcon after it, with 8 dp between items.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // Only show hint when not focused and empty
                    if (textState.isEmpty() && !isTextFieldFocused.value) {
                        // The hint is drawn under the input in the same box and is always centred
                        // in mediumTextStyle, whatever textAlign is set for the input.
                        VeldetraText(
                            modifier = Modifier.fillMaxWidth(),
                            text = hint,
                            style = mediumTextStyle.copy(color = hintColor),
                            textAlign = TextAlign.Center
                        )
                    }
                    
                    // Second layer of the stack: the input fills the width, so boxAlignment
                    // decides where short text sits.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = boxAlignment
                    ) {
                        // The decoration box calls innerTextField once, as BasicTextField
                        // requires; without this call no editable text would appear.
                        innerTextField()
                    }
                }

                // Render leading icon if available
                leadingIcon?.invoke()
            }
        }
    )
}
