/*
 * Sets isAlterSuccess to false and leaves other fields alone, with the same effect as
 * ClearFlagsAltReducer.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

object ResetErrorReducer : Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
            isAlterSuccess = false
        )
    }

}
