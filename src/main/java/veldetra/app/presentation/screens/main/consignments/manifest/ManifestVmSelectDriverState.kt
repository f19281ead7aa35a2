/*
 * Reducer that stores the driver from an OnSelectDriver event; invoking it with any other event
 * type throws ClassCastException.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

internal class ManifestVmSelectDriverState(
	private val event: ManifestContract.Event
) : (ManifestContract.State) -> ManifestContract.State {

	override fun invoke(state: ManifestContract.State): ManifestContract.State {
		return state.copy(
			selectedDriver = (event as ManifestContract.Event.OnSelectDriver).driver
		)
	}
}
