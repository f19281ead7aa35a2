/*
 * Encodes a chosen bitmap as Base64 and appends it to the view model's attachment list. Each call
 * adds one entry, and nothing checks for duplicates.
 */
package veldetra.app.presentation.screens.main.consignments.groupDelivery

import android.graphics.Bitmap

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBase64FromBitmap

internal class AddPicture(
    private val selectedPicture: Bitmap,
    private val vm: GroupDeliveryVm,
) {
    fun addToAttachments() {
        val base64 = createBase64FromBitmap(selectedPicture)
        vm.attachmentsBase64Array.add(base64)
    }
}
