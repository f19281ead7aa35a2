/*
 * Converts one selected bitmap to a Base64 string with createBase64FromBitmap and appends it to
 * the view model's attachmentsBase64Array, so each encode call adds one entry.
 */
package veldetra.app.presentation.screens.main.consignments.createConsignment

import android.graphics.Bitmap
import android.util.Log

import veldetra.app.presentation.screens.main.consignments.createConsignment.composables.createCon.composable.util.createBase64FromBitmap

class CreateConPictureEncoder(
    private val vm: CreateConVm,
    private val selectedPicture: Bitmap
) {
    fun encode() {
        val base64String = createBase64FromBitmap(selectedPicture)
        vm.attachmentsBase64Array.add( base64String)
        Log.d("addpic", "base64 created" )
    }
}
