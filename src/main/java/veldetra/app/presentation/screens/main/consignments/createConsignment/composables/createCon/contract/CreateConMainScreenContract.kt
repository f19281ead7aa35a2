/*
 * Declares the single state, the user events and the one-shot effects of the main
 * create-consignment screen. Every type extends the shared CreateConBase marker types, so a
 * handler typed on those bases accepts these alongside the other sections' events. Events carry
 * what the handler needs, such as the signature strokes and sender name on submit, or a picked
 * Bitmap with a Context for documents. The companion factories map outcomes to effects. Most
 * return navigation objects directly, while the quote and pickup results go through helper classes
 * that are invoked as functions. The private constructor leaves the class usable only as a
 * namespace.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.contract

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Stable
import veldetra.app.domain.model.home.consignments.getQuoteModel.response.GetQuoteResponseModel
import veldetra.app.domain.model.home.consignments.pickupModel.PickupResponseModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEvent
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseState
import veldetra.app.presentation.screens.main.consignments.createConsignment.GetQuoteResponseSnackBarEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.PickupResultSnackBarEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.Line

/**
 * Groups the State, Event and Effect types of the main create-consignment screen.
 */
class CreateConMainScreenContract private constructor() {
    data class State(val isLoading: Boolean = false) : CreateConBaseState

    sealed class Event : CreateConBaseEvent {
        data object OnCloseScreenBtnClick : Event()
        data object OnConsignmentInformationSectionClick : Event()
        data object OnReceiverInformationSectionClick : Event()
        data object OnSenderInformationSectionClick : Event()
        data object OnServiceInformationSectionClick : Event()
        data object OnEditConsignmentBtnClick : Event()
        /** The close dialog's confirm */
        data object OnCloseScreen : Event()
        /**
         * Carries the drawn strokes, which createSignatureBase64 turns into a Base64 PNG, together
         * with the sender's name.
         */
        data class OnSubmitBtnClick(val lines: List<Line>, val senderName: String) : Event()
        /**
         * The document arrives as a Bitmap under the name uri, with a Context passed along for the
         * handler.
         */
        data class OnAddDocumentClick(val uri: Bitmap, val context: Context) : Event()
        /**
         * The Bitmap given here is what identifies the document to drop.
         */
        data class OnRemoveDocumentClick(val uri: Bitmap) : Event()
    }

    @Stable
    sealed class Effect : CreateConBaseEffect {
        @Stable
        sealed class NavigationEffect : Effect() {
            data object BackToConsListScreen : NavigationEffect()
            data object NavigateToSenderInformationScreen : NavigationEffect()
            data object NavigateToReceiverInformationScreen : NavigationEffect()
            data object NavigateToConsignmentInformationScreen : NavigationEffect()
            data object NavigateToConsignmentServiceScreen : NavigationEffect()
        }

        /**
         * With no arguments, this is an error snack bar with an empty message. Because actionEvent
         * is a lambda, two values with the same text but different lambda instances are not equal
         * under data-class equals.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error,
            val actionLabel: String? = null,
            val actionEvent: (() -> Unit)? = null
        ) : Effect()

        data object ShowEmptySignatureSnackBar : Effect()

        data object ShowCloseScreenDialog : Effect()

        // The effects the view model raises; showQuoteError and showPickupError need its error
        // mapper and stand in CreateConVm.
        companion object {
            /**
             * closeScreen and navigateAfterPickup return the same BackToConsListScreen object, so
             * both paths lead back to the consignment list.
             */
            fun closeScreen(): CreateConBaseEffect = NavigationEffect.BackToConsListScreen
            fun showConsignmentInformation(): CreateConBaseEffect = NavigationEffect.NavigateToConsignmentInformationScreen
            fun showReceiverInformation(): CreateConBaseEffect = NavigationEffect.NavigateToReceiverInformationScreen
            fun showSenderInformation(): CreateConBaseEffect = NavigationEffect.NavigateToSenderInformationScreen
            fun showServiceInformation(): CreateConBaseEffect = NavigationEffect.NavigateToConsignmentServiceScreen
            /**
             * The result is the empty-signature snack bar object, not a separate error effect.
             */
            fun showNoConsignmentsError(): CreateConBaseEffect = ShowEmptySignatureSnackBar
            /**
             * GetQuoteResponseSnackBarEffect(result) is built and then called at once with (). The
             * effect returned is whatever its invoke gives, not the helper itself.
             */
            fun showQuoteRejected(result: GetQuoteResponseModel): CreateConBaseEffect = GetQuoteResponseSnackBarEffect(result)()
            fun navigateAfterPickup(): CreateConBaseEffect = NavigationEffect.BackToConsListScreen
            /**
             * This works like showQuoteRejected: PickupResultSnackBarEffect is built from the
             * response and invoked on the spot.
             */
            fun showPickupResult(result: PickupResponseModel): CreateConBaseEffect = PickupResultSnackBarEffect(result)()
        }
    }
}
