/*
 * Encodes a chosen bitmap as a Base64 string and appends it to the view model's attachment list.
 */
package veldetra.app.presentation.screens.main.consignments.con_detail

import android.graphics.Bitmap

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBase64FromBitmap

internal class AddPictureCoroutine(
    private val vm:ConsignmentDetailVm,
    private val selectedPicture: Bitmap
) {
    /**
     * Each call appends a new entry, so calling it twice with the same bitmap stores two identical
     * strings.
     */
    fun addSelectedPicture(){
        val base64 = createBase64FromBitmap(selectedPicture)
        vm.attachmentsBase64Array.add(base64)
    }
}
