package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.model.home.manifest.ExpectedConsListModel
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State

/**
 * Replaces the expected list with a mutable copy of the fetched one. Approved and failed lists
 * are kept.
 */
class ExpectedConsLoaded(
    private val model: ExpectedConsListModel
) : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            consTableState = currentState.consTableState.copy(
                isLoading = false,
                expectedCons = model.cons.toMutableList(),
            )
        )
    }
}
