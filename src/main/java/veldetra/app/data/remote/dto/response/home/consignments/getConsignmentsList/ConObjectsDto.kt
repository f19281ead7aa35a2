/*
 * Gson target for the consignment-list response, holding the consignments under "cons" and the
 * time difference under "timeDiff".
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

data class ConObjectsDto(
    @SerializedName("cons")
    val cons: List<ConDto> = emptyList(),
    @SerializedName("timeDiff")
    val timeDiff: TimeDiffDto? = TimeDiffDto()
)
