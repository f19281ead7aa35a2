/*
 * Snackbar action that retries by calling the view model's saveManifest again.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

internal class ManifestVmRetryAction(
	private val vm : ManifestVm
) : () -> Unit {
	override fun invoke() = vm.saveManifest()
}
