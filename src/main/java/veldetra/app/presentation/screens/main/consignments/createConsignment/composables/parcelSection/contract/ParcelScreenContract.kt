/*
 * Groups the parcel step's state, events and effects under one class that code outside it cannot
 * construct. Each type implements one of the shared CreateConBase interfaces, so a common
 * consignment screen can handle it. Events describe user actions. The companion factories return
 * separate Parcel-prefixed effect types, not the nested Effect classes.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract

import androidx.compose.runtime.Stable
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEvent
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseState
import veldetra.app.presentation.screens.main.consignments.createConsignment.ParcelNavigateBackEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.ParcelNavigateToSenderEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.ParcelShowDeleteBarcodeEffect

class ParcelScreenContract private constructor() {
    data class State(val isLoading : Boolean = false) : CreateConBaseState
    sealed class Event : CreateConBaseEvent{
        /**
         * The barcode names the parcel whose delete icon was tapped; ShowDeleteBarcodeModal
         * carries a barcode of the same kind.
         */
        data class OnDeleteParcelIconClick(val barcode: String): Event()
        data object OnBackBtnClick: Event()
        data object OnSubmitBtnClick: Event()
    }

    /**
     * Marking the effects as stable lets Compose skip recomposing parameters of these types when
     * their values compare equal.
     */
    @Stable
    sealed class Effect: CreateConBaseEffect{
        @Stable
        sealed class NavigationEffect : Effect(){
            @Stable
            data object NavigateBackToCreateConsignmentScreen : NavigationEffect()
            @Stable
            data object NavigateToSenderSectionScreen : NavigationEffect()
        }
        @Stable
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType =SnackBarType.Error
        ) : Effect()
        @Stable
        data class ShowDeleteBarcodeModal(val barcode: String) :Effect()

        companion object {
            fun navigateBackFromParcel(): CreateConBaseEffect = ParcelNavigateBackEffect()
            fun submitParcel(): CreateConBaseEffect = ParcelNavigateToSenderEffect()
            /**
             * The click event is passed to the ParcelShowDeleteBarcodeEffect constructor, the
             * result is then invoked with no arguments, and that invocation's value is returned.
             */
            fun showDeleteParcelIcon(event: Event.OnDeleteParcelIconClick): CreateConBaseEffect = ParcelShowDeleteBarcodeEffect(event)()
        }

    }
}
