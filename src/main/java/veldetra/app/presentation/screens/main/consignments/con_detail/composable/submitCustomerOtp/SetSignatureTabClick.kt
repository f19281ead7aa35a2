/*
 * Click callback that switches the shared selected header state to the SIGNATURE tab; it is the
 * counterpart of SetAttachmentsTabClick on the same state.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import androidx.compose.runtime.MutableState
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.SelectedTab

internal class SetSignatureTabClick(
    private val selectedHeader: MutableState<SelectedTab>,
) : () -> Unit {
    override fun invoke() {
        selectedHeader.value = SelectedTab.SIGNATURE
    }
}
