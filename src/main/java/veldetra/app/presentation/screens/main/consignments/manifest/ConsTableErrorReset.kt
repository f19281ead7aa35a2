/*
 * Reducer that turns the table's loading flag off after a failed barcode check, leaving lists, tab
 * and input untouched.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State

object ConsTableErrorReset : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            consTableState = currentState.consTableState.copy(
                isLoading = false
            )
        )
    }
}
