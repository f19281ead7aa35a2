/*
 * Gson target for a consignment's sender or receiver. The JSON keys mix capitalised and
 * lower-camel names, so each SerializedName must match the server's spelling exactly or that field
 * is not filled. Only geo is declared non-null.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

data class CustomerDto(
    @SerializedName("Address")
    val address: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("FullName")
    val fullName: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("nationalCode")
    val nationalCode: String?,
    @SerializedName("postalCode")
    val postalCode: String?,
    @SerializedName("GEO")
    val geo: GeoDto,
    @SerializedName("Mobile")
    val mobile: String?,
    @SerializedName("Phone")
    val phone: String?
)
