/*
 * Builds the snackbar effect for a manifest save that failed with an exception, mapping the
 * exception to text through the view model and attaching a retry action that saves again.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.infrastructure.VeldetraException
import veldetra.app.presentation.R
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class ManifestVmErrorSnackBarEffect(
	private val vm : ManifestVm,
	private val exception : VeldetraException
) : () -> ManifestContract.Effect {
	override fun invoke() = ManifestContract.Effect.ShowSnackBarMessage(
		message = vm.errorMessageMapper.mapErrorToMessage(exception),
		type = SnackBarType.Error,
		actionLabel = vm.fetchStringResource.idToMessage(R.string.retry),
		action = ManifestVmRetryAction(vm)
	)
}
