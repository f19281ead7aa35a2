package veldetra.app.presentation.util.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import veldetra.app.presentation.R

val orange_500 = Color(0xFFFF9800)

val backgroundDialogColor = Color(0xFFFFFFFF)

// The app ships a single font file, which the dialogs use as well
val poppin = FontFamily(Font(R.font.iransans))
