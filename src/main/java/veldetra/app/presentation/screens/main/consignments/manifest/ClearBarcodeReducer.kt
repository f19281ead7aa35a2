/*
 * Empties the consignment number input and leaves every other state field as it was.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

object ClearBarcodeReducer: Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(inputConsignmentNumber = "")
    }

}
