/*
 * Reducer that clears the loading flag after a save error, keeping every other state field.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

internal object ManifestVmErrorState : (ManifestContract.State) -> ManifestContract.State {
	override fun invoke(state: ManifestContract.State): ManifestContract.State {
		return state.copy(
			isLoading = false
		)
	}
}
