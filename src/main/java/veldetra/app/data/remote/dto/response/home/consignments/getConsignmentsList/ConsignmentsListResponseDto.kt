package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

/**
 * Answer of the sheet, find, vendor-update and pickup-announcement calls.
 */
data class ConsignmentsListResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val objects: ConObjectsDto = ConObjectsDto()
)
