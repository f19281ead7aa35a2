/*
 * Undoes a ShowSignatureDialog effect by clearing the status held for submission and hiding the
 * dialog, so no earlier status stays stored once the dialog closes.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.runtime.MutableState

import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

class ResetSignatureDialogState(
    private val submittedStatusBeforeSignature: MutableState<ConsignmentDetailVm.StatusesToSubmit?>,
    private val showSignatureDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        submittedStatusBeforeSignature.value = null
        showSignatureDialog.value = false
    }
}
