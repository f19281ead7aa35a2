package veldetra.app.presentation.screens.main.consignments.manifest

/**
 * The event must be Event.OnBarcodeCaptured, otherwise invoke throws ClassCastException.
 */
class BarcodeCapturedReducer(private val event: Event) : Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
            barcodeManifestString = (event as Event.OnBarcodeCaptured).barcode
        )
    }

}
