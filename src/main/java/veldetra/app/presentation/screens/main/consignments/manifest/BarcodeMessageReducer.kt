package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State

/**
 * Copies the caller's message rather than prevState's, so every field except showMessage comes from the
 * argument.
 */
class BarcodeMessageReducer(val currentBarcodeMessageState: State.BarcodeMessageState) : Reducer<State> {
    override fun invoke(prevState: State): State {
        //hides the current barcode message
        return prevState.copy(
            barcodeMessageState = currentBarcodeMessageState.copy(
                showMessage = false
            )
        )
    }

}
