/*
 * Declares the user events and one-shot effects of the receiver step of consignment creation. Both
 * sealed hierarchies extend the CreateConBase markers, so they reach the same handler as the other
 * steps. Events cover picking a customer, searching consignees by mobile, choosing one, opening
 * the mobile dialog, and submitting or going back. The companion factories return effects built by
 * helper classes, not the NavigationEffect objects declared here.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.receiverSection.contract

import androidx.compose.runtime.Stable
import veldetra.app.domain.model.home.consignments.consignee.ConsigneeModel
import veldetra.app.domain.model.util.customers.CustomerModel
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEvent
import veldetra.app.presentation.screens.main.consignments.createConsignment.ReceiverNavigateBackEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.ReceiverNavigateToServiceDetailEffect

/**
 * Groups the Event and Effect types of the receiver section; its state lives in CreateConVm.
 */
class ReceiverSectionScreenContract private constructor() {
    sealed class Event : CreateConBaseEvent {
        data object OnBackBtnClick : Event()
        data object OnSubmitBtnClick : Event()
        /**
         * The customer is passed whole, so the handler can fill the receiver from it without
         * another lookup.
         */
        data class OnCustomerSelect(val customer: CustomerModel) : Event()
        /**
         * The mobile text is passed as typed; no trimming or check happens here.
         */
        data class OnSearchMobile(val mobile: String) : Event()
        data class OnSelectConsignee(val consignee: ConsigneeModel) : Event()
        data object OnOpenMobileDialog : Event()
    }

    @Stable
    sealed class Effect : CreateConBaseEffect {
        @Stable
        sealed class NavigationEffect : Effect() {
            data object NavigateBackToCreateConsignmentScreen : NavigationEffect()
            data object NavigateToServiceDetailSectionScreen : NavigationEffect()
        }

        /**
         * An error-styled snack bar with an empty message, unless the caller sets them.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error
        ) : Effect()

        // The effects the view model raises; the two snack bars need its strings and stand in
        // CreateConVm.
        companion object {
            /**
             * Builds a new ReceiverNavigateBackEffect on every call rather than reusing a
             * singleton.
             */
            fun navigateBackFromReceiver(): CreateConBaseEffect = ReceiverNavigateBackEffect()
            /**
             * Returns a fresh ReceiverNavigateToServiceDetailEffect on every call, so submitting
             * leads on through that helper.
             */
            fun submitReceiver(): CreateConBaseEffect = ReceiverNavigateToServiceDetailEffect()
        }
    }
}
