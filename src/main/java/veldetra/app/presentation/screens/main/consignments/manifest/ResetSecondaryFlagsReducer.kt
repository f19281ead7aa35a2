package veldetra.app.presentation.screens.main.consignments.manifest

/**
 * Only clears isLoading. The secondary flag itself is left unchanged.
 */
object ResetSecondaryFlagsReducer : Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
            isLoading = false,
        )
    }

}
