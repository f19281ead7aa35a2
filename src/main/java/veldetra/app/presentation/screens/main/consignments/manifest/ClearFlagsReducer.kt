/*
 * Sets isAlterSuccess to true, the opposite of ClearFlagsAltReducer, and keeps all other fields.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

object ClearFlagsReducer : Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
            isAlterSuccess = true
        )
    }

}
