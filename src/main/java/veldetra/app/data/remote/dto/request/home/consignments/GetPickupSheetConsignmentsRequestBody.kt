/*
 * The pickup-sheet body nests userName under pickupMan. It implements AnyTypeConsignments, so it
 * can go wherever that type is expected.
 */
package veldetra.app.data.remote.dto.request.home.consignments

import com.google.gson.annotations.SerializedName

data class GetPickupSheetConsignmentsRequestBody(
    @SerializedName("pickupMan")
    val pickupMan: PickupMan
) : AnyTypeConsignments {
    data class PickupMan(
        @SerializedName("userName")
        val userName: String
    )
}
