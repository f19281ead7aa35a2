/*
 * Builds the modal effect that asks to delete a parcel barcode, taking the barcode from the stored
 * event. That event must be an OnDeleteParcelIconClick, or the cast throws.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.parcelSection.contract.ParcelScreenContract

internal class ParcelShowDeleteBarcodeEffect(
    private val event: CreateConBaseEvent
) : () -> CreateConBaseEffect {
    override fun invoke(): CreateConBaseEffect {
        return ParcelScreenContract.Effect.ShowDeleteBarcodeModal(
            barcode = (event as ParcelScreenContract.Event.OnDeleteParcelIconClick).barcode
        )
    }
}
