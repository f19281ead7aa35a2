/*
 * Reducer that turns the table's loading flag on while a barcode check is in progress, copying
 * every other state field unchanged.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State

object ConsTableLoadingOn : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            consTableState = currentState.consTableState.copy(
                isLoading = true
            )
        )
    }
}
