/*
 * Reducer that sets the loading flag while a save is in progress; other fields are kept.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

/**
 * Reducers for Manifest ViewModel
 */

internal object ManifestVmLoadingState : (ManifestContract.State) -> ManifestContract.State {
	override fun invoke(state: ManifestContract.State): ManifestContract.State {
		return state.copy(
			isLoading = true
		)
	}
}
