/*
 * Reducer that stores the agent from an OnSelectAgent event; invoking it with any other event type
 * throws ClassCastException.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

internal class ManifestVmSelectAgentState(
	private val event: ManifestContract.Event
) : (ManifestContract.State) -> ManifestContract.State {

	override fun invoke(state: ManifestContract.State): ManifestContract.State {
		return state.copy(
			selectedAgent = (event as ManifestContract.Event.OnSelectAgent).agent
		)
	}
}
