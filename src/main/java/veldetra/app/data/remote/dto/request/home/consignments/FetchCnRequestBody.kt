/*
 * JSON body shared by fetchCn and updateFromVendor; the SerializedName keys fix the wire names,
 * even if a property is renamed.
 */
package veldetra.app.data.remote.dto.request.home.consignments

import com.google.gson.annotations.SerializedName

data class FetchCnRequestBody(
    @SerializedName("consNo")
    val consNo: String,
    @SerializedName("fromElectronCNNo")
    val fromElectronCNNo: Int,
    @SerializedName("userNo")
    val userNo: String
)
