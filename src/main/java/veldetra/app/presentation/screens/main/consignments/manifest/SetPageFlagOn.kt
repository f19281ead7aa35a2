/*
 * Reducer that marks the page as past its first fetch and clears the error flag, leaving
 * everything else unchanged.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State

object SetPageFlagOn : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            isNotInitialFetch = true,
            isInError = false
        )
    }
}
