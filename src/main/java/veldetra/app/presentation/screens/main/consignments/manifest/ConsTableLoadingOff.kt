/*
 * Reducer that turns the table's loading flag off once a barcode check succeeds; every other state
 * field is copied unchanged.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State

object ConsTableLoadingOff : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            consTableState = currentState.consTableState.copy(
                isLoading = false
            )
        )
    }
}
