/*
 * Each call builds a new MutableState for a status id, starting at the string "0".
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitNotDeliveryStatus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object InitialStatusIdState : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("0")
}
