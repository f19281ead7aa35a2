/*
 * Holds two Int lists, timeWindowGroups and timeDiffGroups. Each list is empty when its key is
 * absent from the JSON.
 */
package veldetra.app.data.remote.dto.response.home.consignments.getConsignmentsList

import com.google.gson.annotations.SerializedName

data class TimeDiffDto(
    @SerializedName("timeWindowGroups")
    val timeWindowGroups: List<Int> = emptyList(),
    @SerializedName("timeDiffGroups")
    val timeDiffGroups: List<Int> = emptyList()
)
