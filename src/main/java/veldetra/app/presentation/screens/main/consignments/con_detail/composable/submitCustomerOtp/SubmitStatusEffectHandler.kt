/*
 * Routes effects from the consignment detail contract for the OTP submission screen: navigation
 * effects go to the caller's callback, and snackbar effects are shown through SnackBarUtil.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable.submitCustomerOtp

import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract

// SubmitStatusScreen effect handler extracted from the screen body.
suspend fun handleSubmitEffect(
    effect: ConsignmentDetailContract.Effect,
    onNavigationRequested: (ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation) -> Unit,
    snackBarUtil: SnackBarUtil,
) {
    // Any other effect type falls to else and is ignored rather than failing the when. For
    // snackbars, the message, type, action label and click handler all come straight from the
    // effect.
    when (effect) {
        is ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.Navigation -> onNavigationRequested(effect)
        is ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar -> snackBarUtil.showVeldetraSnackBar(
            message = effect.message,
            snackBarType = effect.snackBarType,
            actionLabel = effect.actionText,
            onActionClick = effect.action,
        )
        else -> Unit
    }
}
