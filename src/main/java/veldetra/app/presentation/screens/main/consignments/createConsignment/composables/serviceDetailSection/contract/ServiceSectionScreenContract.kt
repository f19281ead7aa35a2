/*
 * Declares the two events of the service step, back and submit, and its effects, all on the
 * CreateConBase markers shared with the other steps. The companion turns each event into a
 * navigation effect built by a helper class. The NavigateToCreateConMainScreen object declared
 * here is therefore not what they return.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment.composables.serviceDetailSection.contract

import androidx.compose.runtime.Stable
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.CreateConBaseEvent
import veldetra.app.presentation.screens.main.consignments.createConsignment.ServiceNavigateToMainAgainEffect
import veldetra.app.presentation.screens.main.consignments.createConsignment.ServiceNavigateToMainEffect

/**
 * Groups the Event and Effect types of the service section; its state lives in CreateConVm.
 */
class ServiceSectionScreenContract private constructor() {
    sealed class Event : CreateConBaseEvent {
        data object OnBackBtnClick : Event()
        data object OnSubmitBtnClick : Event()
    }

    @Stable
    sealed class Effect : CreateConBaseEffect {
        @Stable
        sealed class NavigationEffect : Effect() {
            data object NavigateToCreateConMainScreen : NavigationEffect()
        }

        /**
         * Error style and an empty message apply unless the caller sets them.
         */
        data class ShowSnackBar(
            val message: String = "",
            val snackBarType: SnackBarType = SnackBarType.Error
        ) : Effect()

        companion object {
            /**
             * Back and submit build two distinct effect types. Both are named for the main screen,
             * and submit uses the "Again" variant.
             */
            fun navigateBackFromService(): CreateConBaseEffect = ServiceNavigateToMainEffect()
            fun submitService(): CreateConBaseEffect = ServiceNavigateToMainAgainEffect()
        }
    }
}
