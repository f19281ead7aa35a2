/*
 * Reducer that shows the check result's message under the barcode field, echoing the scanned
 * consignment number.
 */
package veldetra.app.presentation.screens.main.consignments.manifest

import veldetra.app.domain.model.home.manifest.CheckCnModel
import veldetra.app.presentation.screens.main.consignments.manifest.ManifestContract.State

class BarcodeMessageUpdate(val model: CheckCnModel) :
    (State) -> State {
    /**
     * isError is taken straight from model.messageColor; CheckCnCollector applies this only when
     * the message is non-empty.
     */
    override fun invoke(currentState: State): State = currentState.copy(
        barcodeMessageState = currentState.barcodeMessageState.copy(
            inputBarcode = model.consignmentNo,
            barcodeMessage = model.message,
            showMessage = true,
            isError = model.messageColor
        )
    )

}
