/*
 * Sets isAlterSuccess to false, which is the same change to state that ResetErrorReducer makes.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

object ClearFlagsAltReducer : Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
            isAlterSuccess = false,
        )
    }

}
