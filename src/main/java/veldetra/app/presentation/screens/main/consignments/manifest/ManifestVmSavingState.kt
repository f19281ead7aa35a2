/*
 * Reducer that sets isLoading to true, the same change the loading reducer makes.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

internal object ManifestVmSavingState : (ManifestContract.State) -> ManifestContract.State {

	override fun invoke(state: ManifestContract.State): ManifestContract.State {
		return state.copy(
			isLoading = true
		)
	}
}
