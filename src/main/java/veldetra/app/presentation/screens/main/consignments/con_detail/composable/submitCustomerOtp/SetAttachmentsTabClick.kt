/*
 * Click callback that switches the shared selected header state to the ATTACHMENTS tab;
 * SetSignatureTabClick writes the same state with SIGNATURE.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import androidx.compose.runtime.MutableState
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab

internal class SetAttachmentsTabClick(
    private val selectedHeader: MutableState<SelectedTab>,
) : () -> Unit {
    override fun invoke() {
        selectedHeader.value = SelectedTab.ATTACHMENTS
    }
}
