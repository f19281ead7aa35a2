/*
 * Tap handler that copies a consignment's reference to the clipboard and confirms with a short
 * toast.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import android.content.Context
import android.widget.Toast

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

import veldetra.app.domain.model.home.consignments.consignmentsList.ConModel
import veldetra.app.presentation.R

/**
 * Clipboard, consignment and context are captured at construction, and the tap offset is ignored,
 * so any position copies the same reference.
 */
class CopyReferenceLambda(
    private val clipboard: ClipboardManager,
    private val consignment: ConModel,
    private val context: Context
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        clipboard.setText(AnnotatedString(consignment.reference))
        Toast.makeText(context, context.getString(R.string.referenceNumberCopied), Toast.LENGTH_SHORT)
            .show()
    }
}
