/*
 * Builds the success snackbar from the save response's message with no action attached. When the
 * result is true, it is set before the navigate-back effect.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.model.home.manifest.SaveManifestModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

/**
 * Effects for Manifest ViewModel
 */

internal class ManifestVmSuccessSnackBarEffect(
	private val model : SaveManifestModel
) : () -> ManifestContract.Effect {
	override fun invoke() = ManifestContract.Effect.ShowSnackBarMessage(
		message = model.message,
		type = SnackBarType.Success
	)
}
