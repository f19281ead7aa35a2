/*
 * Only clears isSecondaryFlagSet, and consTableState itself is left as it was.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

object ResetTableReducer : Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
            isSecondaryFlagSet = false
        )
    }

}
