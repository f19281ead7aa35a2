/*
 * Reducer that clears the loading flag once a save response arrives, whatever its result.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

internal object ManifestVmSuccessState : (ManifestContract.State) -> ManifestContract.State {
	override fun invoke(state: ManifestContract.State): ManifestContract.State {
		return state.copy(
			isLoading = false
		)
	}
}
