/*
 * Sets the dynamic-status flag back to false; ConsignmentEffectHandler calls it on the
 * not-delivery cancel effect.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.runtime.MutableState

class ResetDynamicStatusFlagOne(
    private val isDynamicStatusFlow: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        isDynamicStatusFlow.value = false
    }
}
