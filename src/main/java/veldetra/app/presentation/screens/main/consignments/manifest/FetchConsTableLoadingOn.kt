/*
 * Reducer that sets the table's isLoading flag to true and copies every other state field, the
 * same change ConsTableLoadingOn makes.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State

object FetchConsTableLoadingOn : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            consTableState = currentState.consTableState.copy(
                isLoading = true
            )
        )
    }

}
