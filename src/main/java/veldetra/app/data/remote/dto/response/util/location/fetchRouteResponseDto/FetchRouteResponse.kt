/*
 * Gson shape of a route reply. objects holds the legs, and each leg carries display texts for its
 * distance and duration plus an ordered list of steps. Each step brings an encoded polyline and a
 * street name.
 */
package veldetra.app.data.remote.dto.response.util.location.fetchRouteResponseDto

import com.google.gson.annotations.SerializedName

/**
 * When "objects" is absent, the default empty RouteObjectsDto keeps legs non-null but empty.
 */
data class FetchRouteResponse(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val objects: RouteObjectsDto = RouteObjectsDto()
)

data class RouteObjectsDto(
    @SerializedName("legs")
    val legs: List<LegDto> = emptyList()
)

/**
 * distance and duration are read only as their text strings and not as numbers.
 */
data class LegDto(
    @SerializedName("distance")
    val distance: TextDto = TextDto(),
    @SerializedName("duration")
    val duration: TextDto = TextDto(),
    @SerializedName("steps")
    val steps: List<StepDto> = emptyList()
)

/**
 * Holds only the server's ready-made "text" value; no numeric value is read.
 */
data class TextDto(
    @SerializedName("text")
    val text: String = ""
)

/**
 * polyLine is an encoded polyline; name is the street name.
 */
data class StepDto(
    @SerializedName("polyLine")
    val polyLine: String = "",
    @SerializedName("name")
    val name: String = ""
)
