/*
 * Reducer that stores the status from an OnSelectStatus event; invoking it with any other event
 * type throws ClassCastException.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

internal class ManifestVmSelectStatusState(
	private val event: ManifestContract.Event
) : (ManifestContract.State) -> ManifestContract.State {

	override fun invoke(state: ManifestContract.State): ManifestContract.State {
		return state.copy(
			selectedStatus = (event as ManifestContract.Event.OnSelectStatus).status
		)
	}
}
