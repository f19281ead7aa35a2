/*
 * Describes the reports answer: a result, a message and, under "objects", the five report figures.
 */
package veldetra.app.data.remote.dto.response.home.reports

import com.google.gson.annotations.SerializedName

data class ReportsResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val objects: ReportsDto? = ReportsDto()
)

/**
 * Each figure is text that defaults to "0", not to empty text. For example, an answer with no
 * "delay" key gives delay "0".
 */
data class ReportsDto(
    @SerializedName("total")
    val total: String = "0",
    @SerializedName("cancelled")
    val cancelled: String = "0",
    @SerializedName("returned")
    val returned: String = "0",
    @SerializedName("delay")
    val delay: String = "0",
    @SerializedName("onTime")
    val onTime: String = "0"
)
