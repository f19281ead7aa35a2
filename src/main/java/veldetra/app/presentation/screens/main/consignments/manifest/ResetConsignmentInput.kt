/*
 * Reducer that clears the consignment number input text, the same clearing ApproveConsignmentState
 * does after an approval.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State

object ResetConsignmentInput : (State) -> State {
    override fun invoke(currentState: State): State {
        return currentState.copy(
            inputConsignmentNumber = ""
        )
    }

}
