/*
 * Builds an error snackbar from a save response whose result is false, showing the model's own
 * message with no action label or retry.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.model.home.manifest.SaveManifestModel
import veldetra.app.presentation.components.SnackBar.SnackBarType

internal class ManifestVmFailureSnackBarEffect(
	private val model : SaveManifestModel
) : () -> ManifestContract.Effect {
	override fun invoke() = ManifestContract.Effect.ShowSnackBarMessage(
		message = model.message,
		type = SnackBarType.Error
	)
}
