package veldetra.app.presentation.screens.main.consignments.manifest

/**
 * Copies the caller's message rather than prevState's, so every field except isShow comes from the
 * argument.
 */
class BarcodeMessageReducer(val currentBarcodeMessageState: State.BarcodeMessageModel) : Reducer<State> {
    override fun invoke(prevState: State): State {
        //hides the current barcode message
        return prevState.copy(
            barcodeMessageModel = currentBarcodeMessageState.copy(
                isShow = false
            )
        )
    }

}
