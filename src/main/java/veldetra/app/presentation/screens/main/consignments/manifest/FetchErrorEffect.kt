/*
 * Builds an error snackbar from a mapped exception message, with a retry-labelled action that
 * makes the view model fetch the expected consignments again.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.Effect

class FetchErrorEffect(
    private val vm: ManifestVm,
    private val exception: VeldetraException
) : () -> Effect {
    override fun invoke(): Effect {
        val message = vm.errorMessageMapper.mapErrorToMessage(exception)
        val type = SnackBarType.Error
        val actionMessage = vm.fetchStringResource.idToMessage(R.string.retry)
        // Arguments are positional, so they must stay in the order message, type, action label,
        // action.
        return Effect.ShowSnackBarMessage(message, type, actionMessage, RetryFetchExpectedCons(vm))
    }
}
