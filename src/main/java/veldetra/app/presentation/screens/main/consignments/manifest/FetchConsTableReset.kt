/*
 * Reducer that sets the table's isLoading flag to false and copies every other field, the same
 * change ConsTableLoadingOff and ConsTableErrorReset make.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State

object FetchConsTableReset : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            consTableState = currentState.consTableState.copy(
                isLoading = false
            )
        )
    }
}
