/*
 * Turns one group delivery effect into a UI action. The back-to-main effect calls the back
 * callback. Navigation effects into the OTP or not-delivered flows set the dynamic-status flag.
 * Dialog and scanner effects switch their MutableState flags, and snackbar effects show a message
 * through snackBarUtil. The function writes only state that the caller passes in, so the
 * composables that read those states pick up the change when they recompose.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery.composable

import androidx.compose.runtime.MutableState

import veldetra.app.presentation.components.SnackBar.SnackBarUtil
import veldetra.app.presentation.components.SnackBar.showVeldetraSnackBar
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryContract
import veldetra.app.presentation.screens.main.consignments.groupDelivery.GroupDeliveryVm

import kotlin.jvm.internal.Ref

private suspend fun handleGroupDeliveryEffect(
    effect: GroupDeliveryContract.Effect,
    onBackButtonClicked: () -> Unit,
    isDynamicStatusFlow: Ref.ObjectRef<MutableState<Boolean>>,
    showCloseScreenDialog: MutableState<Boolean>,
    showBarcodeScanner: MutableState<Boolean>,
    showSignatureDialog: MutableState<Boolean>,
    submittedStatusBeforeSignature: MutableState<GroupDeliveryVm.StatusesToSubmit?>,
    snackBarUtil: SnackBarUtil
) {
    // The only flag set here from the effect's own value is the signature dialog's. Every other
    // flag is set to true and is never set back to false in this function.
    when (effect) {
        GroupDeliveryContract.Effect.ConsignmentDetailEffects.Navigation.BackToMainScreen -> {
            onBackButtonClicked()
        }

        is GroupDeliveryContract.Effect.ConsignmentDetailEffects.Navigation.ToSubmitCustomerOtp -> {
            // The flag sits inside an ObjectRef, so the write goes through element to whichever
            // MutableState the ref holds at that moment.
            isDynamicStatusFlow.element.value = true
        }

        GroupDeliveryContract.Effect.ConsignmentDetailEffects.Navigation.ToSubmitNotDeliveryStatus -> {
            isDynamicStatusFlow.element.value = true
        }

        is GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowCloseScreenDialog -> {
            showCloseScreenDialog.value = true
        }

        GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowBarcodeScanner -> {
            showBarcodeScanner.value = true
        }

        is GroupDeliveryContract.Effect.ConsignmentDetailEffects.ShowSignatureDialog -> {
            // Visibility and status are written together. This lets the dialog see which status
            // came before the signature. The status may be null.
            showSignatureDialog.value = effect.dialogVisible
            submittedStatusBeforeSignature.value = effect.submittedStatus
        }

        is GroupDeliveryContract.Effect.ConsignmentDetailEffects.ShowConDetailSnackBarMessage -> {
            snackBarUtil.showVeldetraSnackBar(effect.message, effect.snackBarType)
        }

        is GroupDeliveryContract.Effect.SubmitCustomerOtpEffects.ShowSnackBar -> {
            // Both snackbar effects, one from consignment detail and one from the OTP flow, pass
            // their message and type through unchanged.
            snackBarUtil.showVeldetraSnackBar(effect.message, effect.snackBarType)
        }

        is GroupDeliveryContract.Effect.SubmitNotDeliveryStatusEffects.Navigation.ToSubmitCustomerOtp -> {
            // The consignment-detail and not-delivered navigation effects all set the same flag,
            // so each of them leads into the same dynamic status state.
            isDynamicStatusFlow.element.value = true
        }

        GroupDeliveryContract.Effect.SubmitNotDeliveryStatusEffects.Navigation.ToSubmitNotDeliveryStatus -> {
            isDynamicStatusFlow.element.value = true
        }
    }
}
