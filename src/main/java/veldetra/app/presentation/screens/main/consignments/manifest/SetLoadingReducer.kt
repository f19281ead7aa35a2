/*
 * Turns isLoading on; the flag-setting and flag-reset reducers here turn it off.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

object SetLoadingReducer : Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
            isLoading = true
        )
    }

}
