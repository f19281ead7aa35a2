/*
 * Clears the primary flag and the loading indicator together, while the secondary flag is left
 * untouched.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

object ResetFlagsReducer : Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
            isPrimaryFlagSet = false,
            isLoading = false,
        )
    }

}
