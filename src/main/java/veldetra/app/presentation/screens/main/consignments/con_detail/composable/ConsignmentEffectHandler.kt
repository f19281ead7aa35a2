/*
 * Applies one-shot effects from the consignment detail view model to the screen: it flips shared
 * Compose state (the dynamic-status flag, signature-dialog visibility and the status held before
 * signing), shows snackbars, and forwards navigation to a callback. The same MutableState objects
 * are also passed to ResetDynamicStatusFlagOne, ResetDynamicStatusFlagTwo and
 * ResetSignatureDialogState, which set them back. Customer OTP effects pass through with no action
 * here.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail.composable

import androidx.compose.runtime.MutableState

import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailContract
import veldetra.app.presentation.screens.main.consignments.con_detail.ConsignmentDetailVm

class ConsignmentEffectHandler(
    private val isDynamicStatusFlow: MutableState<Boolean>,
    private val onNavigationRequested: (ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation) -> Unit,
    private val snackBarUtil: SnackBarUtil,
    private val showSignatureDialog: MutableState<Boolean>,
    private val submittedStatusBeforeSignature: MutableState<ConsignmentDetailVm.StatusesToSubmit?>
) {
    /**
     * Matches first on the effect group, then on the concrete type; only the not-delivery
     * navigation changes local state before the callback runs.
     */
    suspend operator fun invoke(effect: ConsignmentDetailContract.Effect) {
        when (effect) {
            is ConsignmentDetailContract.Effect.ConsignmentDetailEffects -> {
                when (effect) {
                    is ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation -> {
                        when (effect) {
                            ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen -> {
                            }

                            ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.ToSubmitNotDeliveryStatus -> {
                                isDynamicStatusFlow.value = true
                            }

                            is ConsignmentDetailContract.Effect.ConsignmentDetailEffects.Navigation.ToSubmitCustomerOtp -> {

                            }
                        }
                        // Runs for every navigation effect after the inner when, so the flag is
                        // already true by the time the callback handles ToSubmitNotDeliveryStatus.
                        onNavigationRequested(effect)
                    }

                    is ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage -> {
                        snackBarUtil.showVeldetraSnackBar(
                            effect.message,
                            effect.snackBarType,
                            effect.actionText,
                            effect.action
                        )

                    }

                    is ConsignmentDetailContract.Effect.ConsignmentDetailEffects.ShowSignatureDialog -> {
                        // Visibility and the pending status both come from the same effect;
                        // ResetSignatureDialogState later sets them back to false and null.
                        showSignatureDialog.value = effect.dialogVisible
                        submittedStatusBeforeSignature.value = effect.submittedStatus
                    }
                }
            }
            // Cancel and close both leave the reason sheet for the details.
            ConsignmentDetailContract.Effect.SubmitNotDeliveryStatusEffects.NotDeliveryCancel ->
                ResetDynamicStatusFlagOne(isDynamicStatusFlow)()

            // Builds a new reset object and calls it at once; the close path sets the flag to
            // false exactly as the cancel path does.
            ConsignmentDetailContract.Effect.SubmitNotDeliveryStatusEffects.NotDeliveryClose ->
                ResetDynamicStatusFlagTwo(isDynamicStatusFlow)()

            // The customer OTP screen collects these (handleSubmitEffect).
            is ConsignmentDetailContract.Effect.SubmitCustomerOtpEffects -> Unit
        }
    }
}
