package veldetra.app.presentation.screens.main.consignments.manifest

/**
 * Clears the secondary flag and loading. The primary flag is left unchanged.
 */
object ResetSecondaryFlagsReducer : Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
            isSecondaryFlagSet = false,
            isLoading = false,
        )
    }

}
