/*
 * Raises the primary flag and ends loading in one step, while the secondary flag keeps its value.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

object SetFlagPrimaryReducer : Reducer<State> {

    override fun invoke(prevState: State): State {
        return prevState.copy(
            isPrimaryFlagSet = true,
            isLoading = false,
        )
    }

}
