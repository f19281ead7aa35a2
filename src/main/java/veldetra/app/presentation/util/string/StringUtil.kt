package veldetra.app.presentation.util.string

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import veldetra.app.presentation.R

/** True when the text has only the digits 0-9 (an empty text counts). */
fun containsOnlyDigits(text: String): Boolean = text.all { it in '0'..'9' }

@JvmName("containsOnlyDigitsExt")
fun String.containsOnlyDigits(): Boolean = containsOnlyDigits(this)

/**
 * Groups the digits of a number in threes: "1234567" gives "1,234,567". A text that is not a
 * whole number is returned unchanged.
 */
fun formatWithThousandSeparator(text: String): String {
    val trimmed = text.trim()
    val sign = if (trimmed.startsWith("-")) "-" else ""
    val digits = trimmed.removePrefix("-")
    if (digits.isEmpty() || !containsOnlyDigits(digits)) return text
    return sign + digits.reversed().chunked(3).joinToString(",").reversed()
}

@JvmName("formatWithThousandSeparatorExt")
fun String.formatWithThousandSeparator(): String = formatWithThousandSeparator(this)

/** The prompt of the OTP screen, naming the number the code was sent to. */
@Composable
fun getPhoneNumberOtpEntryMessage(phoneNumber: String): String =
    "${stringResource(R.string.otp_message_prompt)}\n$phoneNumber"
