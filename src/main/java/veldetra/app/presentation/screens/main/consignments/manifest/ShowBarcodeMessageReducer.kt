/*
 * Resets the table and barcode message states to their defaults, raises the primary flag and
 * clears the secondary one, keeping every other field.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

object ShowBarcodeMessageReducer : Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
            consTableState = ManifestContract.State.ConsTableState(),
            isSecondaryFlagSet = false,
            isPrimaryFlagSet = true,
            barcodeMessageState = ManifestContract.State.BarcodeMessageState()

        )
    }

}
