/*
 * Stores the typed consignment text in inputConsignmentNumber, the same field that barcode capture
 * fills and ClearBarcodeReducer empties.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.Event

class ConsignmentChangeReducer(private  val event:Event):Reducer<State> {
    override fun invoke(prevState: State): State {
        return prevState.copy(
            inputConsignmentNumber =(event as Event.OnConsignmentValueChange).con
        )
    }

}
