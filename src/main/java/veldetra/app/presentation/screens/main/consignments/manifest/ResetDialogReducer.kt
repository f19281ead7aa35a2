/*
 * Clears isSecondaryFlagSet only, which is the identical change ResetTableReducer makes.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

object ResetDialogReducer : Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
          isSecondaryFlagSet = false
        )
    }

}
