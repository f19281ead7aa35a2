/*
 * The runsheet body nests userName under deliveryMan. It implements AnyTypeConsignments, so it can
 * go wherever that type is expected.
 */
package veldetra.app.data.remote.dto.request.home.consignments

import com.google.gson.annotations.SerializedName

data class GetRunsheetConsignmentsRequestBody(
    @SerializedName("deliveryMan")
    val deliveryMan: DeliveryMan
) : AnyTypeConsignments {
    data class DeliveryMan(
        @SerializedName("userName")
        val userName: String
    )
}
