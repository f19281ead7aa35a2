/*
 * Dispatches one screen effect to its UI reaction. Navigation effects go to the caller's callback,
 * snackbar effects hide the keyboard and then show the message with its type and action, and the
 * scanner effect raises a flag owned by the caller.
 */
package veldetra.app.presentation.screens.main.consignments.consList.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract

suspend fun ConsListEffectHandler(
    effect: ConsignmentsListContract.Effect,
    onNavigationRequest: (ConsignmentsListContract.Effect.NavigationEffect) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    snackBarUtil: SnackBarUtil,
    showBarcodeScanner: MutableState<Boolean>
) {
    when (effect) {
        is ConsignmentsListContract.Effect.NavigationEffect -> {
            onNavigationRequest.invoke(effect)
        }

        is ConsignmentsListContract.Effect.ShowSnackBar -> {
            // The controller may be null, in which case only the snackbar is shown.
            keyboardController?.hide()
            snackBarUtil.showVeldetraSnackBar(effect.message, effect.snackBarType, effect.actionLabel, effect.onActionClick)
        }

        ConsignmentsListContract.Effect.ShowBarcodeScanner -> {
            // Setting it true is the only signal sent from here, and nothing in this handler
            // resets it.
            showBarcodeScanner.value = true
        }
    }
}
