/*
 * Raises the secondary flag and ends loading, while the primary flag keeps its current value.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

object SetFlagSecondaryReducer : Reducer<State> {

    override fun invoke(prevState: State): State {
        return prevState.copy(
            isLoading = false,
            isSecondaryFlagSet = true,
        )
    }

}
