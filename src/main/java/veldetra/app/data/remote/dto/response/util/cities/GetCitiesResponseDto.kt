/*
 * Gson shape of the cities reply. result and message sit at the top level, and the cities are
 * nested two levels down, under objects and then list.
 */
package veldetra.app.data.remote.dto.response.util.cities

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "objects" is read into cityList, so the cities are found at cityList.list.
 */
data class GetCitiesResponseDto(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("objects")
    val cityList: CityListDto = CityListDto()
)

data class CityListDto(
    @SerializedName("list")
    val list: List<CityDto> = emptyList()
)

data class CityDto(
    @SerializedName("no")
    val no: String = "",
    @SerializedName("stateNo")
    val stateNo: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("landTime")
    val landTime: String = "",
    @SerializedName("airTime")
    val airTime: String = ""
)
