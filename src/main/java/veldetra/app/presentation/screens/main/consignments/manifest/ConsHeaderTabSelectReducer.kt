/*
 * Records the tab chosen in the consignment table header, copying consTableState so that only
 * selectedTab changes inside it.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.Event

class ConsHeaderTabSelectReducer(private val event: Event) : Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
            consTableState = prevState.consTableState.copy(selectedTab = (event as Event.ConsTableEvents.OnConsHeaderSelect).tab)
        )
    }

}
